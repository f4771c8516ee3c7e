package app.actions;

/** Actions of the phone sign-up screen, in the order its controller dispatches them. */
public enum PhoneSignupActionType {
    BACK,
    REQUEST_CODE,
    SIGN_IN_OTHER_WAY,
    SIGN_IN_WITH_ACCOUNT,
    NUMBER_CHANGED,
    NUMBER_PICKED,
    NUMBER_VALIDATED,
    SHOW_TERMS,
    SHOW_WEBSITE
}
