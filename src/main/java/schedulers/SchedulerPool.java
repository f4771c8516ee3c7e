package schedulers;

import java.util.concurrent.Executors;

import reactive.Clock;

/**
 * The app's shared background schedulers: background for short tasks, DEFAULT as its alias.
 */
public final class SchedulerPool {
    public static final Clock background = new ExecutorClock(Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "app-background");
        thread.setDaemon(true);
        return thread;
    }), 0);
    public static final Clock DEFAULT = background;

    private SchedulerPool() {
    }
}
