package app.presenters;

/**
 * What the wallet screen's presenter (WalletPresenter) asks its view to do: show the back button as
 * a cross, show or hide the payment-processing dialog (shown with the amount being paid), and ask
 * the user to pick a merchant (with a GatewaySelection). The coupon screen's commands are
 * app.ui.model.WalletCommand.
 */
public enum WalletCommand {
    SET_BACK_AS_CROSS,
    SHOW_PAYMENT_PROCESSING_DIALOG,
    HIDE_PAYMENT_PROCESSING_DIALOG,
    REQUEST_MERCHANT
}
