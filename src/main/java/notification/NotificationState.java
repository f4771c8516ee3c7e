package notification;

/**
 * Marks a stream's end in a place that otherwise holds the stream's latest value or error.
 */
public enum NotificationState {
    COMPLETE
}
