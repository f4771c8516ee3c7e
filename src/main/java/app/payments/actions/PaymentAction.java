package app.payments.actions;

/**
 * An action on one of the user's payment methods: what to do and the payment method's id.
 */
public final class PaymentAction {
    public final PaymentActionType type;
    public final Object paymentMethodId;

    public PaymentAction(PaymentActionType type, Object paymentMethodId) {
        this.type = type;
        this.paymentMethodId = paymentMethodId;
    }
}
