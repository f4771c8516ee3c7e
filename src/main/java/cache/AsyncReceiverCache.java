package cache;

import reactive.Clock;

/**
 * Keeps receivers that answer off the caller's thread: the scheduler they run on and the task given to
 * a receiver that has nothing to do.
 */
public final class AsyncReceiverCache {
    public final Clock scheduler;
    public final Object defaultTask;

    public AsyncReceiverCache(Clock scheduler, Object defaultTask) {
        this.scheduler = scheduler;
        this.defaultTask = defaultTask;
    }
}
