package actions;

/**
 * Commands from the payment flow to its screen.
 */
public enum PaymentAction {
    SHOW_CARD_PROCESSING_PROGRESS
}
