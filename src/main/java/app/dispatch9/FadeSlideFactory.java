/*
 * Builds a presenter for a Waypoint on each get call: kind 0 opens an OrderDetailsPresenter with
 * PlaceType.ANY, any other kind a WaypointPagePresenter, and both slide TO_BOTTOM.
 */
package app.dispatch9;

import app.tasks.ComponentHolder;

import java.util.function.Supplier;

import app.presenters.OrderDetailsPresenter;
import app.presenters.WaypointPagePresenter;

import app.message.Waypoint;
import app.places.PlaceType;
import app.controller.Controller;
import app.transition.TransitionType;

public final class FadeSlideFactory implements Supplier {
    public final int kind;
    public final TransitionHost host;
    public final Waypoint source;

    public FadeSlideFactory(TransitionHost host, Waypoint source, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = source;
    }

    @Override
    public final Object get() {
        Object obj;
        switch (kind) {
            case 0:
                // The place type is fixed to PlaceType.ANY; this factory offers no way to pass
                // another one.
                obj = new OrderDetailsPresenter((ComponentHolder) host.holder, source, PlaceType.ANY);
                ((Controller) obj).layoutDirection = TransitionType.TO_BOTTOM;
                return obj;
            // Every kind other than 0 lands here, not just kind 1.
            default:
                obj = new WaypointPagePresenter((ComponentHolder) host.holder, source);
                ((Controller) obj).layoutDirection = TransitionType.TO_BOTTOM;
                return obj;
        }
    }
}
