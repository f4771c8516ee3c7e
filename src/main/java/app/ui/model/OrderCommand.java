package app.ui.model;

/**
 * The kinds of order command a screen's presenter and view exchange. The trip details screen
 * (OrderTrackingPresenter.handleEvent) goes by ordinal: progress, back as cross, delete allowed,
 * cancel allowed, report allowed, the order's info, its cost, its paid status, the remove
 * confirmation; the constants after these are sent by no code.
 */
public enum OrderCommand {
    SHOW_PROGRESS,
    SHOW_BACK_AS_CROSS,
    ALLOW_DELETE_ORDER,
    ALLOW_CANCEL_ORDER,
    ALLOW_REPORT_PROBLEM,
    SHOW_ORDER_INFO,
    SHOW_COST,
    SHOW_PAID_STATUS,
    SHOW_REMOVE_ORDER_CONFIRMATION,
    SHOW_WALLET_BALANCE_VALIDATION_ERROR,
    SHOW_PAYMENT_TYPE,
    SHOW_TIME,
    SELECT_SERVICE_CLASS,
    SHOW_VOUCHER_AMOUNT
}
