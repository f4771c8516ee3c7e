package app.ui.model;

/**
 * The kinds of order detail command a screen's presenter and view exchange.
 */
public enum OrderDetailCommand {
    NOTIFY_ORDER_CANCELLED,
    SET_HAS_UNREAD_MESSAGE,
    SHOW_PROGRESS
}
