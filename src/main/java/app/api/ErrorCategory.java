package app.api;

/**
 * Where a payment error comes from: the card, or the payment settings.
 */
public enum ErrorCategory {
    CARD_ERROR,
    SETTINGS_ERROR
}
