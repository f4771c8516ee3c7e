package jm;

/**
 * The accent colors a formatted text may use.
 */
public enum AccentColor {
    ACCENT_POSITIVE,
    ACCENT_NEGATIVE,
    ACCENT_NEUTRAL
}
