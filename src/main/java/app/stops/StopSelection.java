package app.stops;

import java.util.Set;

import app.message.Point2;

/**
 * The pickup search's context on the confirm screen: where the search starts, its region, and the
 * stops the user has selected (the screen narrows them to the ride's route and writes them back).
 */
public final class StopSelection {
    public Point2 origin;
    public Object region;
    public Set selected;

    public StopSelection(Point2 origin, Object region, Set selected) {
        this.origin = origin;
        this.region = region;
        this.selected = selected;
    }
}
