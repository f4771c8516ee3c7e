package app.event;

/**
 * The kinds of menu event type. Screens dispatch on the ordinal; the code names no constant, so
 * none are declared here.
 */
public enum MenuEventType {
}
