package schedulers;

import reactive.Clock;

/**
 * The schedulers shared across the app.
 */
public final class SchedulerRegistry {
    public static final Clock SHARED = SchedulerPool.background;

    private SchedulerRegistry() {
    }
}
