package app.events;

/**
 * What the phone sign-up controller asks its view to show.
 */
public enum PhoneSignupEvent {
    SET_PHONE_CODE,
    SET_NATIONAL_NUMBER,
    ENABLE_REQUEST_CODE,
    SHOW_VERIFICATION_ERROR,
    SHOW_WEB_PAGE
}
