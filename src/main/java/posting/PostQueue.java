package posting;

import java.util.concurrent.atomic.AtomicInteger;

import app.payment.ItemStore;
import reactive.Clock;
import session.ActionContext;

/**
 * Posts to the server that wait for acknowledgement: the store holding the queued items, how many
 * acknowledgements are pending, and where the queue stands. Sending pauses while maxPending
 * acknowledgements are outstanding. It is the connection's actor (AckRunnable mode 2 takes the
 * context an acknowledgement runs on as its queue).
 */
public abstract class PostQueue extends ActionContext {
    public final ItemStore store;
    public final int maxPending;
    public final AtomicInteger pendingAcks = new AtomicInteger();
    private volatile PostState state = PostState.IDLE;

    protected PostQueue(Clock scheduler, ItemStore store, int maxPending) {
        super(scheduler);
        this.store = store;
        this.maxPending = maxPending;
    }

    public PostState getState() {
        return state;
    }

    public void setState(PostState state) {
        this.state = state;
    }
}
