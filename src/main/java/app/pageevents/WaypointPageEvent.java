package app.pageevents;

import action.ActionPayload;

/** An event of the waypoint page: a SelectAction and its payload (a PermissionResult for a permission answer). */
public final class WaypointPageEvent extends ActionPayload {
    public WaypointPageEvent(Enum action, Object payload) {
        super(action, payload);
    }
}
