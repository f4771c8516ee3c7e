package app.flow;

/** Kinds of a FormEvent. No caller names a constant; the type only tags the event. */
public enum FormAction {
}
