package app.location;

import app.message.Point2;
import reactive.Observable;

/**
 * Looks up what is at a point on the map (its address), giving at most one result.
 */
public interface LocationFetcher {
    Observable fetch(Point2 point);

    /** The same look-up as fetch. */
    default Observable geocode(Point2 point) {
        return fetch(point);
    }
}
