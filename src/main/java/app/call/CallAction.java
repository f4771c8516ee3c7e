package app.call;

/**
 * Actions of the call-the-driver dialog.
 */
public enum CallAction {
    CONFIRM_CALL
}
