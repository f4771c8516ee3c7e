package app.ui.model;

/**
 * The kinds of title type a screen's presenter and view exchange.
 */
public enum TitleType {
    PAYMENT,
    PAYMENT_REJECTED,
    PAYMENT_COMPLETED
}
