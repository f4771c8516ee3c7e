package app.events;

/**
 * Events of the notification center, handled by ordinal: close, open a notification, archive one, or reload the unread count; keep the order.
 */
public enum NotificationCenterEventType {
    EXIT,
    OPEN_NOTIFICATION,
    ARCHIVE,
    RELOAD_COUNT
}
