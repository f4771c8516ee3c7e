package app.widgets;

/** The state a status text is shown in. */
public enum TextStatus {
    NORMAL,
    SUCCESS,
    ERROR
}
