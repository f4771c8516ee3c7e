package cards;

/**
 * Gives screens the passenger's payment methods: it holds the payment repository (whose
 * paymentMethods are the saved cards and other methods), made once by the payment component.
 */
public final class PaymentMethodsHolder {
    public final Object repository;

    public PaymentMethodsHolder(Object repository) {
        this.repository = repository;
    }
}
