/*
 * Enumerates three commands: back shown as cross, notification, and opening a URL.
 */
package app.phone;

public enum NotificationCommand {
    SHOW_BACK_AS_CROSS, SHOW_NOTIFICATION, OPEN_URL
}
