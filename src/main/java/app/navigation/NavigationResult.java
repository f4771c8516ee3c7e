package app.navigation;

/**
 * The result of a navigation that brings no value back.
 */
public enum NavigationResult {
    INSTANCE
}
