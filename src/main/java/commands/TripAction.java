package commands;

/**
 * Actions of the trip screen.
 */
public enum TripAction {
    EXIT
}
