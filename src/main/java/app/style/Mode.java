package app.style;

/**
 * How a status or timer view is drawn: normally or as an error.
 */
public enum Mode {
    NORMAL,
    ERROR
}
