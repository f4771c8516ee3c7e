package resolution;

/**
 * What the user chose on the location prompt.
 */
public enum ResolutionAction {
    REQUEST_PERMISSION,
    TURN_ON_LOCATION,
    CANCEL
}
