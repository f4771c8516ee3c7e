package actions;

/**
 * Navigation a screen asks its view for.
 */
public enum NavigationAction {
    OPEN_URL
}
