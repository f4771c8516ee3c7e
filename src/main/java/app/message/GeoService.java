package app.message;

/**
 * A geo service that the server lets the app call on the platform side (instead of through the
 * server). value is the wire value.
 */
public enum GeoService {
    GEOCODE(1),
    NEARBY_PLACES(2),
    NEARBY_PLACE_DETAILS(3);

    public final int value;
    public final int code;

    GeoService(int value) {
        this.value = value;
        this.code = value;
    }

    /** The service with the wire value, or null for an unknown one. */
    public static GeoService fromValue(int value) {
        for (GeoService s : values()) {
            if (s.value == value) return s;
        }
        return null;
    }
}
