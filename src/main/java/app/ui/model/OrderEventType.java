package app.ui.model;

/**
 * What the order screen's controller tells its view (ScreenFeature kind 3, which switches on the ordinal).
 */
public enum OrderEventType {
    SET_CLOSE_ICON,
    SHOW_ROUTE,
    SHOW_SERVICE_CLASSES,
    SELECT_SERVICE_CLASS,
    SHOW_SERVICES_PROGRESS,
    HIDE_SERVICES_PROGRESS,
    SHOW_PAYMENT,
    SHOW_CONFIRM_DIALOG,
    SHOW_RETRY_DIALOG,
    SHOW_PAYMENT_ERROR,
    SHOW_PAYMENT_UNAVAILABLE,
    SHOW_ORDER_ERROR,
    SHOW_LOADING,
    SHOW_HIGH_DEMAND_LOADING,
    SHOW_HIGH_DEMAND_INFO,
    SHOW_PRICE_LOADING,
    SHOW_TIME
}
