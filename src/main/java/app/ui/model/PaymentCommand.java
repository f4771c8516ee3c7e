package app.ui.model;

/**
 * The kinds of payment command a screen's presenter and view exchange.
 */
public enum PaymentCommand {
    SHOW_PAYMENT_ERROR,
    ENABLE_CUSTOM_PAYMENTS,
    SHOW_APPLE_PAY_AVAILABLE
}
