package geocoding;

import app.message.Point2;
import reactive.Observable;

/** Turns a position into an address, when one is found. */
public interface ReverseGeocoder {
    Observable geocodeLocation(Point2 coordinates);
}
