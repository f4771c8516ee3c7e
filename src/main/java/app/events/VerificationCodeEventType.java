package app.events;

/**
 * Events of the verification code screen, handled by ordinal: close, confirm the typed code, or the typed code changed.
 */
public enum VerificationCodeEventType {
    EXIT,
    CONFIRM,
    CODE_CHANGED
}
