/*
 * Runs one acknowledgement step, and mode decides both the step and the type that target must
 * have. Modes 0 and 1 report ackId with the current time to the permission helper held by a
 * GraphNode's or an Endpoint's ChangeInfo. Mode 1 also releases the in-flight slot that
 * ResolveSupplier reserves before it builds this runnable. Any other mode takes the head of a
 * PostQueue's store, checks that it is the Event with this ackId, completes that event's observer
 * and updates the queue state.
 */
package loadbalance;

import app.graph2.GraphNode;
import app.payment.ItemStore;
import app.transport.LocationPermissionHelper;
import io.reactivex.rxjava3.core.CompletableObserver;
import functions.Task;
import logging.Logger2;
import posting.Event;
import posting.ItemQueue;
import posting.PostQueue;
import posting.PostState;
import posting.QueueItem;
import x50.Disposable;
import timing.TimeSource;
import tracking.ChangeInfo;

public final class AckRunnable implements Task {
    /**
     * Picks the branch in run(): 0 needs a GraphNode, 1 an Endpoint and any other value a
     * PostQueue, so a mismatched target throws ClassCastException.
     */
    public final int mode;
    public final long ackId;
    public final Object target;

    public AckRunnable(final Object target, final int mode, final long ackId) {
        this.mode = mode;
        this.target = target;
        this.ackId = ackId;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                GraphNode graphNode = (GraphNode) this.target;
                long graphAckId = this.ackId;
                ChangeInfo lock = (ChangeInfo) graphNode.changeInfo;
                LocationPermissionHelper permissionChecker = (LocationPermissionHelper) lock.permissionHelper;
                // Skipped when no helper is set. The time passed is System.currentTimeMillis().
                // The TimeSource is only dereferenced, so a null one throws NullPointerException
                // before notifyRange runs.
                if (permissionChecker != null) {
                    ((TimeSource) lock.timeSource).getClass();
                    permissionChecker.notifyRange(System.currentTimeMillis(), graphAckId);
                }
                return;
            case 1:
                Endpoint endpoint = (Endpoint) this.target;
                long endpointAckId = this.ackId;
                ChangeInfo quota = endpoint.quota;
                LocationPermissionHelper permissionChecker2 = (LocationPermissionHelper) quota.permissionHelper;
                if (permissionChecker2 != null) {
                    ((TimeSource) quota.timeSource).getClass();
                    permissionChecker2.notifyRange(System.currentTimeMillis(), endpointAckId);
                }
                // Runs whether or not a helper exists, so each mode-1 run balances exactly one
                // increment made when a resolve starts.
                endpoint.inFlight.decrementAndGet();
                return;
            default:
                PostQueue postQueue = (PostQueue) this.target;
                long postAckId = this.ackId;
                ItemStore itemStore = postQueue.store;
                Event event;
                // Removal and both checks share the store's monitor, so other code that locks the
                // store cannot change the queue between them. Acks must arrive in queue order: if
                // the head is not an Event with this ackId, a RuntimeException is thrown after the
                // item has already been removed.
                synchronized (itemStore) {
                    QueueItem queueItem = (QueueItem) ((ItemQueue) itemStore.items).removeFirst();
                    if (!queueItem.isEvent()) {
                        throw new RuntimeException(Logger2.format("Acknowledge #{} is received, but a post item currently is in the queue={}.", Long.valueOf(postAckId), queueItem));
                    }
                    event = (Event) queueItem;
                    if (event.ackId.longValue() != postAckId) {
                        throw new RuntimeException(Logger2.format("Assertion is failed, Acknowledge #{} is not equal to removedItem={}.", Long.valueOf(postAckId), event));
                    }
                }
                // The observer is completed after the lock is released, so its callbacks do not
                // run while the store is held.
                Disposable subscription = event.observer;
                if (subscription != null) {
                    ((CompletableObserver) subscription).onComplete();
                }
                // Example: with maxPending 3, pendingAcks 3 drops to 2, which is below 3, so the
                // state becomes WAITING_ACK; starting from 5 it drops to 4 and the state stays as
                // it was.
                if (postQueue.pendingAcks.decrementAndGet() < postQueue.maxPending) {
                    postQueue.setState(PostState.WAITING_ACK);
                    return;
                }
                return;
        }
    }
}
