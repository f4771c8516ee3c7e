package actions;

/**
 * How an action button of a dialog or sheet is drawn.
 */
public enum ActionStyle {
    PRIMARY,
    SECONDARY
}
