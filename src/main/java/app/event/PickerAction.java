package app.event;

/**
 * The kinds of picker action. Screens dispatch on the ordinal; the code names no constant, so
 * none are declared here.
 */
public enum PickerAction {
}
