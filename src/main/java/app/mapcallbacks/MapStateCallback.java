package app.mapcallbacks;

import java.util.function.Consumer;

import app.map.marker.SessionController;
import app.message.Waypoint;
import app.presenters.WaypointPickerPresenter;

/**
 * The pin controller's listener: when the controller wants a location, kind 14 answers it with the
 * picker's selected waypoint (when it has one) and ends the pending request.
 */
public final class MapStateCallback implements Consumer<Object> {

    public final Object target;
    public final int kind;

    public MapStateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 14 || !(value instanceof SessionController)) {
            return;
        }
        SessionController controller = (SessionController) value;
        Waypoint selected = ((WaypointPickerPresenter) target).selectedWaypoint;
        if (selected != null && selected.location != null) {
            controller.location = selected.location;
        }
        controller.requestPending = false;
        controller.setBusy(false);
        controller.refresh(false);
    }
}
