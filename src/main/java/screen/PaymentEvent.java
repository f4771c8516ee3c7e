package screen;

/**
 * What the payment screen's presenter asks its view to show.
 */
public enum PaymentEvent {
    SET_WALLETS,
    SELECT_WALLET,
    SET_ACTIONS,
    SHOW_PAYMENT_SUCCESS,
    SHOW_PAYMENT_ERROR,
    HIDE_PAYMENT_PROCESSING_DIALOG
}
