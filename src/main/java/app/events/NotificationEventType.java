package app.events;

/**
 * Events of a notification screen, handled by ordinal: close, or open the notification's link; keep the order.
 */
public enum NotificationEventType {
    EXIT,
    OPEN_LINK
}
