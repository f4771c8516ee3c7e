/*
 * Enumerates two commands: showing progress and showing the notifications.
 */
package app.phone;

public enum NotificationsCommand {
    SHOW_PROGRESS, SHOW_NOTIFICATIONS
}
