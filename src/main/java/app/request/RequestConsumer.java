package app.request;

import java.util.function.Consumer;

/**
 * Takes each sync request that a newer trip sync replaced (kind 0): the request is cancelled, so
 * nothing waits on its answer any more; the notifier is kept for the rescheduling that follows.
 */
public final class RequestConsumer implements Consumer<Object> {
    public final RequestNotifier notifier;
    public final int kind;

    public RequestConsumer(RequestNotifier notifier, int kind) {
        this.notifier = notifier;
        this.kind = kind;
    }

    @Override
    public void accept(Object request) {
        if (request instanceof PendingRequest) {
            ((PendingRequest) request).cancel();
        }
    }
}
