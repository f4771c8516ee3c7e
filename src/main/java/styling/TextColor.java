package styling;

/**
 * A text colour of the theme that a styled text span can take.
 */
public enum TextColor {
    ACCENT_NEGATIVE
}
