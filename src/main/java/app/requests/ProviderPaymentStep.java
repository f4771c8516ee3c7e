package app.requests;

import app.api.Provider;
import app.message.Address2;
import gateway.PaymentGateway;

/**
 * One gateway step of a wallet top-up that the user finishes in a mobile-money provider's page or
 * app: the link to open, the top-up's transaction id and the provider. Kind 4 is the mobile-money
 * step. The gateway's step runner runs it.
 */
public final class ProviderPaymentStep {
    public final PaymentGateway gateway;
    public final String link;
    public final Address2 transactionId;
    public final Provider provider;
    public final int kind;

    public ProviderPaymentStep(PaymentGateway gateway, String link, Address2 transactionId, Provider provider, int kind) {
        this.gateway = gateway;
        this.link = link;
        this.transactionId = transactionId;
        this.provider = provider;
        this.kind = kind;
    }
}
