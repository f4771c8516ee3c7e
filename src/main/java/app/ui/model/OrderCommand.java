package app.ui.model;

/**
 * The kinds of order command a screen's presenter and view exchange.
 */
public enum OrderCommand {
    SHOW_PROGRESS,
    SHOW_WALLET_BALANCE_VALIDATION_ERROR,
    SHOW_PAYMENT_TYPE,
    SHOW_TIME,
    SELECT_SERVICE_CLASS,
    SHOW_BACK_AS_CROSS,
    ALLOW_DELETE_ORDER,
    SHOW_ORDER_INFO,
    ALLOW_CANCEL_ORDER,
    ALLOW_REPORT_PROBLEM,
    SHOW_COST,
    SHOW_PAID_STATUS,
    SHOW_REMOVE_ORDER_CONFIRMATION
}
