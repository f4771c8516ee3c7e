package app.actions;

/** Kinds of a FormAction. No caller names a constant; the type only tags the event. */
public enum FormActionType {
}
