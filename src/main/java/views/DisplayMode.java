package views;

/**
 * How a view is displayed.
 */
public enum DisplayMode {
    NORMAL
}
