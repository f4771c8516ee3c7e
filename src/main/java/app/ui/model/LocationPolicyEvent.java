package app.ui.model;

/**
 * The kinds of location policy event a screen's presenter and view exchange.
 */
public enum LocationPolicyEvent {
    SHOW_LOCATION_POLICY_NOTIFICATION
}
