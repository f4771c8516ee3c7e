package consumers;

import java.util.function.Consumer;

import app.message.Waypoint;
import app.pickup2.WaypointEditPresenter;

/**
 * A consumer that captures its owner and an index when it is made, and keeps the last value it
 * was given. Kinds 3 and 4 are built by app.dispatch10.TaskRunnable and app.stream.DispatchRunnable.
 * Kind 5 (the waypoint edit screen's route result, owner the WaypointEditPresenter, index its
 * step's) puts the waypoint picked on the map at that index of the presenter's route.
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

    /**
     * Kinds 3 and 4 (a message bar's or a progress bar's shown/hidden report, owner the bar, index its
     * message's id) also tell the bar's listener, its presenter's queue step (ActionDispatcher 9).
     */
    @Override
    public final void accept(Object value) {
        this.value = value;
        if ((kind == 3 || kind == 4) && ((app.widgets.MessageBar) owner).listener != null) {
            ((app.widgets.MessageBar) owner).listener.accept(index, value);
        }
        if (kind == 5 && value instanceof Waypoint) {
            WaypointEditPresenter presenter = (WaypointEditPresenter) owner;
            presenter.stopsList.set(index, presenter.stopsList.createItem((Waypoint) value));
        }
    }
}
