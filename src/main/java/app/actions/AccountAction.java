package app.actions;

/**
 * What the user did on the account screen. EXIT comes first: the presenter finishes the screen
 * on ordinal 0.
 */
public enum AccountAction {
    EXIT,
    CALL_WARNING_ACCEPTED,
    AGREE_TO_MERGE
}
