package geocoding;

import app.message.Point2;
import reactive.Observable;

/**
 * Finds the address of a position for the screens: the reverse geocoder does the lookup; source is
 * the geocoding client behind it, which some callers query directly.
 */
public final class AddressResolver {
    public final Object source;
    public final ReverseGeocoder geocoder;

    public AddressResolver(Object source, ReverseGeocoder geocoder) {
        this.source = source;
        this.geocoder = geocoder;
    }

    public AddressResolver(ReverseGeocoder geocoder) {
        this(geocoder, geocoder);
    }

    /** The address at the position, or an empty stream when none is found. */
    public Observable resolve(Point2 coordinates) {
        return geocoder.geocodeLocation(coordinates);
    }
}
