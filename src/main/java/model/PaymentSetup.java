package model;

import payments.PaymentProcessor;

/** How a wallet payment is set up: who processes it (the platform wallet itself or Stripe). */
public final class PaymentSetup {
    public final PaymentProcessor kind;

    public PaymentSetup(PaymentProcessor kind) {
        this.kind = kind;
    }
}
