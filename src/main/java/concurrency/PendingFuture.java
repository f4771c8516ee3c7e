package concurrency;

import java.util.concurrent.Future;

/** The future of work still pending for a stream observer; cancelling it drops the work. */
public interface PendingFuture<V> extends Future<V> {
}
