package app.api;

import app.message.Place;

/**
 * A place found near a point.
 */
public final class NearbyEntry {
    public Place place;
}
