package app.actions;

/**
 * Actions of the verification code screen: 0 back, 1 continue, 2 and 4 resend, 3 terms, 5 code input; on the
 * contact change's code screen (ProfileMergePresenter) also 6 the phone number of the other account, 7 the SMS
 * code, 8 the user confirming the merge.
 */
public enum VerificationCodeActionType {
    BACK,
    CONTINUE,
    RESEND,
    SHOW_TERMS,
    RESEND_BY_CALL,
    CODE_CHANGED,
    PHONE_NUMBER_ENTERED,
    SMS_CODE_ENTERED,
    MERGE_CONFIRMED
}
