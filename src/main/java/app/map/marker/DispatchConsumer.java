/*
 * Forwards each accepted object to the target controller's attachMarker, casting it by the mode
 * fixed at construction: mode 0 expects a RoutePath, any other mode a RouteMarker, so an object of
 * the wrong type fails with ClassCastException before anything is attached.
 */
package app.map.marker;

import java.util.function.Consumer;

import app.route.MapPresenter;
import app.route.MarkerOverlayHolder;
import app.route.RouteMarker;
import app.route.RoutePath;

final public class DispatchConsumer implements Consumer {

    public final int mode;
    public final OrderRouteController target;

    public DispatchConsumer(OrderRouteController target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        MapPresenter presenter;
        MarkerOverlayHolder holder;
        // Both branches attach to the same target; only the cast differs.
        switch (this.mode) {
            case 0:
                presenter = this.target;
                holder = (RoutePath) obj;
                break;
            default:
                presenter = this.target;
                holder = (RouteMarker) obj;
                break;
        }
        presenter.attachMarker(holder);
    }
}
