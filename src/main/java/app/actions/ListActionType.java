package app.actions;

/** Kinds of a ListAction. No caller names a constant; the type only tags the event. */
public enum ListActionType {
}
