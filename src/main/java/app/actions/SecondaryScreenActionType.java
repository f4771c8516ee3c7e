package app.actions;

/** Actions of the secondary login screen, in the order its controller dispatches them. */
public enum SecondaryScreenActionType {
    DISMISS,
    RESULT,
    CONFIRM
}
