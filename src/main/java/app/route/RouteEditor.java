package app.route;

import app.address.AddressItem;

/**
 * Edits a route's stops: a chosen address goes into the stop sequence at a given position (0 makes
 * it the first stop).
 */
public class RouteEditor {

    /** The ordered stops of the route being edited. */
    public interface StopSequence {
        void insert(int index, AddressItem address);
    }

    public final StopSequence stopSequence;

    public RouteEditor(StopSequence stopSequence) {
        this.stopSequence = stopSequence;
    }
}
