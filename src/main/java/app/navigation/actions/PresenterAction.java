package app.navigation.actions;

/**
 * Actions a screen's presenter is asked to run on behalf of the navigation.
 */
public enum PresenterAction {
    OPEN_EXTERNAL_BROWSER
}
