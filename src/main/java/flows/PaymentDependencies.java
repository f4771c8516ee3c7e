package flows;

/** What the checkout payment coordinator needs for a payment: the payment API client. */
public final class PaymentDependencies {
    public final Object apiClient;

    public PaymentDependencies(Object apiClient) {
        this.apiClient = apiClient;
    }
}
