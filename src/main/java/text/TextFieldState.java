package text;

/**
 * Where a collapsible text field is: settled minimized or maximized, or on its way there.
 */
public enum TextFieldState {
    MINIMIZED,
    MINIMIZING,
    MAXIMIZED,
    MAXIMIZING
}
