package app.actions;

/** Actions of the pickup time screen: cancel, time changed, done. */
public enum TimeOffsetActionType {
    CANCEL,
    TIME_CHANGED,
    DONE
}
