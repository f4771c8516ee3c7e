package app.controller;

/**
 * How a list of payment methods is picked from. Callers only switch on the ordinals 0 and 1 and
 * name no constant.
 */
public enum SelectionMode {
    SINGLE,
    MULTIPLE
}
