package waypoints;

/** Loads the data of a route's waypoints for a screen; log records the load errors that reach it. */
public class WaypointPresenter {
    public final Object log;

    public WaypointPresenter(Object log) {
        this.log = log;
    }
}
