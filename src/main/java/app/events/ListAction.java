package app.events;

/** Kinds of a ListMessage. No caller names a constant; the type only tags the event. */
public enum ListAction {
}
