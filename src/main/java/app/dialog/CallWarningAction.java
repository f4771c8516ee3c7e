package app.dialog;

/**
 * Answers of the call-warning dialog.
 */
public enum CallWarningAction {
    SELECT_REGION,
    CALL_WARNING_ACCEPTED
}
