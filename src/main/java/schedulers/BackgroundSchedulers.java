package schedulers;

import reactive.Clock;

/**
 * The background scheduler for work that must not block the main thread.
 */
public final class BackgroundSchedulers {
    public static final Clock worker = SchedulerPool.background;

    private BackgroundSchedulers() {
    }
}
