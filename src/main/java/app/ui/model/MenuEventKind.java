package app.ui.model;

/**
 * The kinds of menu event kind. Screens dispatch on the ordinal; the code names no constant, so
 * none are declared here.
 */
public enum MenuEventKind {
}
