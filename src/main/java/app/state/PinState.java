package app.state;

/**
 * State of the pickup pin on the map.
 */
public enum PinState {
    EMPTY,
    DRAGGING
}
