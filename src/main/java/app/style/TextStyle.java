package app.style;

/**
 * How a label's text is shown: plain, highlighted, or as an error.
 */
public enum TextStyle {
    NORMAL,
    ACTIVE,
    ERROR
}
