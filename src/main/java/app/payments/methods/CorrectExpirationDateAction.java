package app.payments.methods;

/** Asks to correct the expiration date of the payment method with the given id. */
public final class CorrectExpirationDateAction {
    public final Object paymentMethodId;

    public CorrectExpirationDateAction(Object paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }
}
