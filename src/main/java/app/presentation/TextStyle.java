package app.presentation;

/**
 * The state shown by a card's expiry text.
 */
public enum TextStyle {
    ACTIVE,
    WARNING,
    EXPIRED
}
