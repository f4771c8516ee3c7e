package app.phone;

/**
 * Commands of the notification center screen.
 */
public enum NotificationCenterCommand {
    SHOW_PROGRESS
}
