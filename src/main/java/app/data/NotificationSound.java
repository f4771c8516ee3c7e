package app.data;

/**
 * Represents various options for sound notifications.
 * This enum lists {@link #DEFAULT}, {@link #DEFAULT_CUSTOM_SOUND} and {@link #NOTIFICATION_CENTER}
 */
public enum NotificationSound {
	/**
	 * Declaration order fixes each constant's ordinal(), so reordering changes those values.
	 */
	DEFAULT, DEFAULT_CUSTOM_SOUND, NOTIFICATION_CENTER;
}
