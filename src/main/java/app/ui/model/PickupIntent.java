package app.ui.model;

/**
 * The kinds of pickup intent a screen's presenter and view exchange.
 */
public enum PickupIntent {
    NOTIFY_TOLLS_NOT_INCLUDED,
    REQUEST_SELECT_STOP_POINT,
    SHOW_ORDER_CANCEL_CONFIRMATION,
    SHOW_COST,
    ALLOW_CONFIRM
}
