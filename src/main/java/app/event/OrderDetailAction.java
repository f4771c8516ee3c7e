package app.event;

/**
 * The kinds of order detail action. Screens dispatch on the ordinal; the code names no constant, so
 * none are declared here.
 */
public enum OrderDetailAction {
}
