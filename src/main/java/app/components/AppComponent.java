package app.components;

import com.google.android.gms.internal.measurement.k4_2;

/** The app-wide component the place catalog reads its cached global places from. */
public final class AppComponent {

    /** The location part of the component: the cache of the global places, read once per session. */
    public static final class LocationService {
        public final k4_2 placesCache;

        public LocationService(k4_2 placesCache) {
            this.placesCache = placesCache;
        }
    }

    public final LocationService locationService;

    public AppComponent(LocationService locationService) {
        this.locationService = locationService;
    }
}
