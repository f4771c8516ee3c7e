package app.style;

/**
 * How a status or timer view is drawn: normally, as an error or as a success.
 */
public enum Mode {
    NORMAL,
    ERROR,
    SUCCESS
}
