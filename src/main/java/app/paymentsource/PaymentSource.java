package app.paymentsource;

/** Where the passenger's payment data comes from: the payment API, with the local storage as its cache. */
public final class PaymentSource {
    public final Object api;
    public final Object storage;

    public PaymentSource(Object api, Object storage) {
        this.api = api;
        this.storage = storage;
    }
}
