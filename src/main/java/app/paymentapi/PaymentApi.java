package app.paymentapi;

/** The server's payment API, as the payment source is given it. */
public interface PaymentApi {
}
