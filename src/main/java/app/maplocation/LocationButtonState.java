package app.maplocation;

/**
 * State of the map's my-location button: hidden, centred on the user, or showing the user and the other points.
 */
public enum LocationButtonState {
    INVISIBLE,
    ON,
    MULTI_ON
}
