package app.ui.model;

import app.store.WaypointValue;

/** A route point offered in a list, and whether it can be picked. */
public final class WaypointOption {
    public final WaypointValue waypoint;
    public final boolean enabled;

    public WaypointOption(WaypointValue waypoint, boolean enabled) {
        this.waypoint = waypoint;
        this.enabled = enabled;
    }
}
