package app.location;

import app.api.PlaceProvider;
import app.api.PlaceReference;
import app.message.Point2;
import reactive.Single;
import w50.g_2;

/** A places service: the place around a point (at a map zoom), a place's details, and its vendor. */
public interface LocationProvider {
    g_2 fetchWithZoom(Point2 point, Float zoom);

    Single fetchTarget(PlaceReference target);

    PlaceProvider getResult();
}
