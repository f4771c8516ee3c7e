package app.tracking;

import java.util.function.Consumer;

import app.analytics.EventParams;

/**
 * Parameters of the "Map_Select" event: which waypoint was being picked on the map and whether
 * the pick was confirmed (true) or cancelled (false).
 */
public final class MapSelectParams implements Consumer<EventParams> {
    public final int waypointIndex;
    public final boolean confirmed;

    public MapSelectParams(int waypointIndex, boolean confirmed) {
        this.waypointIndex = waypointIndex;
        this.confirmed = confirmed;
    }

    @Override
    public void accept(EventParams params) {
        params.putNumber("waypoint_index", waypointIndex);
        params.putString("confirmed", String.valueOf(confirmed));
    }
}
