package app.connectivity;

/**
 * Whether the device's location services can be used: ready, available after an update, or not at all.
 */
public enum ServicesAvailability {
    SUCCESSFUL,
    AVAILABLE,
    NON_RECOVERABLE
}
