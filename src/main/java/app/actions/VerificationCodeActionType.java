package app.actions;

/** Actions of the verification code screen: 0 back, 1 continue, 2 and 4 resend, 3 terms, 5 code input. */
public enum VerificationCodeActionType {
    BACK,
    CONTINUE,
    RESEND,
    SHOW_TERMS,
    RESEND_BY_CALL,
    CODE_CHANGED
}
