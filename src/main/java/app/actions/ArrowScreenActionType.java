package app.actions;

/** Actions of the back-arrow confirmation screen, in the order its controller dispatches them. */
public enum ArrowScreenActionType {
    BACK,
    RESET_SESSION,
    SELECT
}
