package app.events;

/**
 * Actions of the operation chooser screen.
 */
public enum OperationAction {
    PROCESS_CHOSEN_OPERATION
}
