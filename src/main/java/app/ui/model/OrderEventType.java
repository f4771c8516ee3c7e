package app.ui.model;

/**
 * The kinds of order event type. Screens dispatch on the ordinal; the code names no constant, so
 * none are declared here.
 */
public enum OrderEventType {
}
