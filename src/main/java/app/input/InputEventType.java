package app.input;

/**
 * What happened to an input field.
 */
public enum InputEventType {
    TEXT_CHANGED,
    FOCUS_CHANGED,
    ACTION_DONE
}
