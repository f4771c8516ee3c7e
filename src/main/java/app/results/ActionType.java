package app.results;

/**
 * Result actions of the stops screen: a stop point was set.
 */
public enum ActionType {
    SET_STOP_POINT
}
