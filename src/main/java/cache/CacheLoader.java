package cache;

import reactive.Clock;

/**
 * Holds the scheduler that the core-sync connection runs its socket callbacks on, with the task
 * it starts from. Built once by the app's components and handed to the connection code.
 */
public final class CacheLoader {
    public final Clock coreSyncScheduler;
    public final Object task;

    public CacheLoader(Clock coreSyncScheduler, Object task) {
        this.coreSyncScheduler = coreSyncScheduler;
        this.task = task;
    }
}
