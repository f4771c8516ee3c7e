package app.dispatch5;

/**
 * Represents various permission types.
 * This enum lists {@link #GALLERY}, {@link #CAMERA}, {@link #LOCATION}, {@link #CALL_PHONE},
 * {@link #APP_TRACKING_TRANSPARENCY}, {@link #PUSH_NOTIFICATIONS}, {@link #PHONE_STATE}, and {@link #CALL_LOG}.
 */
public enum PermissionType{
	/**
	 * Declaration order fixes each constant's ordinal(), so reordering changes those values.
	 */
	GALLERY, CAMERA, LOCATION, CALL_PHONE, APP_TRACKING_TRANSPARENCY, PUSH_NOTIFICATIONS, PHONE_STATE, CALL_LOG
}
