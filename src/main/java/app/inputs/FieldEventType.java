package app.inputs;

/**
 * What happened in a waypoint input field.
 */
public enum FieldEventType {
    PICKUP_VALUE_CHANGED,
    PICKUP_FOCUS_CHANGED,
    DESTINATION_VALUE_CHANGED,
    DESTINATION_FOCUS_CHANGED
}
