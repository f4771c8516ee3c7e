package commands;

/**
 * Actions of the time screen.
 */
public enum TimeAction {
    EXIT
}
