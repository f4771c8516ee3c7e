package payment.result;

/** A payment a gateway has created: the page the passenger completes it on. */
public final class PaymentResult {
    public final String url;

    public PaymentResult(String url) {
        this.url = url;
    }
}
