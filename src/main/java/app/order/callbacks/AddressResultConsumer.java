package app.order.callbacks;

import java.util.function.Consumer;

import app.profile.RideOrderPresenter;
import app.tariffs.WaypointSnapshot;

/**
 * Takes the address picked for a waypoint (kind 2: the order screen's waypoint editor). The
 * waypoint as it was before the picker opened travels along with its index.
 */
public final class AddressResultConsumer implements Consumer<Object> {
    public final RideOrderPresenter presenter;
    public final int index;
    public final WaypointSnapshot before;
    public final int kind;

    public AddressResultConsumer(RideOrderPresenter presenter, int index, WaypointSnapshot before, int kind) {
        this.presenter = presenter;
        this.index = index;
        this.before = before;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        // The picker has changed the draft's waypoint: the screen shows the waypoints again.
        presenter.updateWaypoints();
    }
}
