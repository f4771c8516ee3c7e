package app.api;

/**
 * What the user did with a notification in the notification center; value is the wire code.
 */
public enum NotificationActionType {
    READ(1),
    ARCHIVE(2);

    public final int value;

    NotificationActionType(int value) {
        this.value = value;
    }
}
