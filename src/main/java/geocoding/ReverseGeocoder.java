package geocoding;

import app.location.LocationFetcher;
import app.message.Point2;
import reactive.Observable;

/** Turns a position into an address, when one is found; the same look-up as a LocationFetcher's. */
public interface ReverseGeocoder extends LocationFetcher, geoservice.GeoService {
    Observable geocodeLocation(Point2 coordinates);

    @Override
    default Observable fetch(Point2 point) {
        return geocodeLocation(point);
    }
}
