package consumers;

import app.message.Waypoint;
import app.pickup2.WaypointEditPresenter;
import java.util.function.Consumer;

/**
 * A consumer that captures its owner and an index when it is made, and keeps the last value it
 * was given. Kind 5: the owner is a WaypointEditPresenter and the value the waypoint picked on the
 * route screen, which replaces the stop at the captured index.
 */
public final class CapturingConsumer implements Consumer {
    public final Object owner;
    public final int index;
    public final int kind;
    /** The last value accepted; null until the first. */
    public Object value;

    public CapturingConsumer(Object owner, int index, int kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        this.value = value;
        if (kind == 5 && value instanceof Waypoint) {
            WaypointEditPresenter presenter = (WaypointEditPresenter) owner;
            presenter.stopsList.set(index, presenter.stopsList.createItem((Waypoint) value));
        }
    }
}
