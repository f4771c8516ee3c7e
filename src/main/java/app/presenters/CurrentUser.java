package app.presenters;

import java.util.function.Function;

import app.store.WaypointValue;

/** Maps each drop-off of the stops list to its row; removable says whether the row may be swiped away. */
public final class CurrentUser implements Function<Object, CurrentUser.StopRow> {
    public final boolean removable;

    public CurrentUser(boolean removable) {
        this.removable = removable;
    }

    @Override
    public StopRow apply(Object waypoint) {
        return new StopRow((WaypointValue) waypoint, removable);
    }

    /** One drop-off row of the stops list. */
    public static final class StopRow {
        public final WaypointValue waypoint;
        public final boolean removable;

        public StopRow(WaypointValue waypoint, boolean removable) {
            this.waypoint = waypoint;
            this.removable = removable;
        }
    }
}
