/*
 * Enumerates eight commands covering payment info, confirm, CVV request, errors and dialogs.
 */
package app.phone;

public enum WalletPaymentCommand {
    SHOW_PAYMENT_INFO, ENABLE_CONFIRM, REQUEST_CARD_CVV, SHOW_PROGRESS, NOTIFY_ERROR_ON_CREATE_WALLET, SHOW_ERROR_ON_TOP_UP, SHOW_GOPAY_DIALOG, SHOW_DANA_DIALOG
}
