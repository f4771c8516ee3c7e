package model;

import app.message.Point2;

/** The body of a location report sent to the server: the passenger's current point. */
public final class LocationUpdate {
    public Point2 point;
}
