package app.ui.model;

/**
 * Commands the payment-method selection presenters emit to their view, each with its data.
 */
public enum ScreenState {
    SHOW_PROGRESS,
    ALLOW_ADD_CARD,
    SHOW_PAYMENTS
}
