package mapicons;

/**
 * Icons of route markers on the map.
 */
public enum MarkerIcon {
    PICKUP,
    DROPOFF
}
