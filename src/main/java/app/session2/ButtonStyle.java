package app.session2;

/**
 * The look of a dialog button.
 */
public enum ButtonStyle {
    PRIMARY,
    SECONDARY,
    SPECIAL
}
