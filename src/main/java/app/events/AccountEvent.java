package app.events;

/**
 * What the account screen's controller asks its view to show.
 */
public enum AccountEvent {
    SHOW_PROGRESS,
    SET_PHONE_CODE,
    SET_EMERGENCY_PHONE_CODE,
    OBTAIN_IMAGE,
    SHOW_PERMISSION_DECLINED,
    SHOW_VERIFICATION_ERROR,
    SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR
}
