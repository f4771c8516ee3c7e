package mapping;

import android.location.Location;

/** Turns platform locations into the app's location fixes. */
public final class LocationMapper {
    private LocationMapper() {
    }

    /** A location fix: where, and whether a mock provider made it. */
    public static final class GeoFix {
        public final double latitude;
        public final double longitude;
        public final boolean mocked;

        public GeoFix(double latitude, double longitude, boolean mocked) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.mocked = mocked;
        }
    }

    @SuppressWarnings("deprecation")
    public static GeoFix fromLocation(Location location) {
        return new GeoFix(location.getLatitude(), location.getLongitude(), location.isFromMockProvider());
    }
}
