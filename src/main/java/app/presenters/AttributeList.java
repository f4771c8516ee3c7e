package app.presenters;

import java.util.function.Consumer;
import java.util.function.Function;

import app.message.Waypoint;

/**
 * The waypoint page's stream steps, picked by kind: 2 shows each waypoint that reaches it
 * (updateWaypoint), 3 looks up the address of a waypoint that has none (the pin's place) with the
 * page's look-up (settings) and gives the waypoint with the address found (nothing when none is
 * found), 4 turns the description on once the editor's flag comes true and shows it for the current
 * waypoint, 5 keeps the latest combined flag.
 */
public final class AttributeList implements Consumer<Object>, Function<Object, Object> {
    public final WaypointPagePresenter presenter;
    public final int kind;
    /** Kind 5: the latest combined flag. */
    public Object last;

    public AttributeList(WaypointPagePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2:
                if (value == null || value instanceof Waypoint) {
                    presenter.updateWaypoint((Waypoint) value);
                }
                return;
            case 4:
                if (Boolean.TRUE.equals(value) && !presenter.showDescription) {
                    presenter.showDescription = true;
                    presenter.updateWaypoint(presenter.waypoint);
                }
                return;
            default:
                last = value;
        }
    }

    @Override
    public Object apply(Object value) {
        Waypoint waypoint = (Waypoint) value;
        if (kind != 3 || waypoint == null || waypoint.address != null) {
            return value;
        }
        // Each look-up logs DEV_Geo_Geocode_UX_Pin_Saved_Place (GeoCallbackDispatcher's default accept).
        return reactive.Observable.wrap(presenter.settings.fetch(app.util3.GeoUtils.markerToLatLng(waypoint)))
                .doOnSubscribe(new app.geo.GeoCallbackDispatcher(0)::accept)
                .map(found -> {
                    waypoint.address = (app.message.Address) found;
                    return waypoint;
                });
    }
}
