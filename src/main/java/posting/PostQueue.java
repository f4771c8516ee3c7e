package posting;

import java.util.concurrent.atomic.AtomicInteger;

import app.payment.ItemStore;

/**
 * Posts to the server that wait for acknowledgement: the store holding the queued items, how many
 * acknowledgements are pending, and where the queue stands. Sending pauses while maxPending
 * acknowledgements are outstanding.
 */
public final class PostQueue {
    public final ItemStore store;
    public final int maxPending;
    public final AtomicInteger pendingAcks = new AtomicInteger();
    private volatile PostState state = PostState.IDLE;

    public PostQueue(ItemStore store, int maxPending) {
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
