package app.gatewaysteps;

import gateway.PaymentGateway;
import reactive.Completable;

/**
 * The 3-D Secure step of a wallet top-up by card: the user confirms the payment on the bank's page
 * (the link), then the confirmation request completes the top-up. Kind 0 is the wallet top-up.
 * The gateway's step runner runs it.
 */
public final class ThreeDsStep {
    public final PaymentGateway gateway;
    public final String link;
    public final Completable confirmation;
    public final int kind;

    public ThreeDsStep(PaymentGateway gateway, String link, Completable confirmation, int kind) {
        this.gateway = gateway;
        this.link = link;
        this.confirmation = confirmation;
        this.kind = kind;
    }
}
