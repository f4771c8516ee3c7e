package app.ui.model;

/**
 * What the wallet screen's presenter (WalletPresenter, PaymentFlowHandler) asks its view
 * (SelectionScreenModel variant 1) to do; the view dispatches on the ordinal, in this order.
 */
public enum TariffCommand {
    SET_BACK_AS_CROSS,
    SET_WALLETS,
    SET_ACTIONS,
    REQUEST_MERCHANT,
    REQUEST_CURRENCY,
    SELECT_WALLET,
    SHOW_PAYMENT_PROCESSING_DIALOG,
    HIDE_PAYMENT_PROCESSING_DIALOG,
    SHOW_PAYMENT_ERROR,
    SHOW_PAYMENT_SUCCESS
}
