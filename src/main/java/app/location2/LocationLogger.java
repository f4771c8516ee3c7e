package app.location2;

import app.message.Location2;

/**
 * What a session keeps about the locations it posts: the logger and the controller that sends
 * them, the time before which locations are not posted (0 posts every one), the last location
 * posted, and the location posted when there is no last one.
 */
public final class LocationLogger {
    public Object logger;
    public Object controller;
    public long lastTime;
    public Location2 lastLocation;
    public Location2 fallbackLocation;
}
