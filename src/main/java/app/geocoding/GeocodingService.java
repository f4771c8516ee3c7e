package app.geocoding;

import app.message.Point2;

/** Looks up the address at a point of the map: at most one result, or none. */
public interface GeocodingService {
    w50.g_2 lookup(Point2 point);
}
