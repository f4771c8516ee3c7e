package app.payments.actions;

/**
 * Action asked for on a saved payment method.
 */
public enum PaymentActionType {
    CHANGE_EXPIRATION_DATE
}
