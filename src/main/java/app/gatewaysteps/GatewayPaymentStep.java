package app.gatewaysteps;

import app.message.Address2;
import gateway.PaymentGateway;
import reactive.Single;

/**
 * One gateway step of a wallet top-up that the user finishes on the payment provider's page: the
 * link to open, the top-up's transaction id and the request that creates the provider's payment.
 * Kind 0 is a Pix payment, 1 a Fawry payment. The gateway's step runner runs it.
 */
public final class GatewayPaymentStep {
    public final PaymentGateway gateway;
    public final String link;
    public final Address2 transactionId;
    public final Single payment;
    public final int kind;

    public GatewayPaymentStep(PaymentGateway gateway, String link, Address2 transactionId, Single payment, int kind) {
        this.gateway = gateway;
        this.link = link;
        this.transactionId = transactionId;
        this.payment = payment;
        this.kind = kind;
    }
}
