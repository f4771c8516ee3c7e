/*
 * Ten wallet actions covering selection, creation, top-up, merchants, currency and closing the
 * processing dialog.
 */
package app.event;

public enum WalletAction {
    EXIT,
    ABOUT,
    SELECT_WALLET,
    CREATE_WALLET,
    TOP_UP_WALLET,
    SELECT_MERCHANT,
    SHOW_MORE_MERCHANTS,
    SELECT_CURRENCY,
    SELECT_ACTION,
    CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG,
}
