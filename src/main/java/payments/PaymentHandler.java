package payments;

/**
 * Finishes payments made through one gateway service (Apple Pay, Pix, mobile money, Zain Cash,
 * Fawry): the payment steps reach the service through it.
 */
public final class PaymentHandler {
    public final Object service;

    public PaymentHandler(Object service) {
        this.service = service;
    }
}
