package app.events;

/**
 * What the verification-code screen's controller asks its view to show.
 */
public enum VerificationCodeEvent {
    SET_CODE,
    SET_MESSAGE,
    SHOW_RETRY_AT,
    SHOW_NO_CODE,
    SHOW_CALL_WARNING,
    SHOW_VERIFICATION_ERROR,
    SHOW_WEB_PAGE,
    NOTIFY_CODE_ALREADY_SENT
}
