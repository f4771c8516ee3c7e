package u60;

import java.util.concurrent.Executors;

import reactive.Clock;
import schedulers.ExecutorClock;
import schedulers.SchedulerPool;

/**
 * The shared schedulers under their short names: a one background thread that runs tasks in
 * order, b a pool sized to the processors for computation, c and d the pool for blocking I/O.
 */
public final class e_2 {
    public static final Clock a = new ExecutorClock(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "app-single");
        thread.setDaemon(true);
        return thread;
    }), 0);

    public static final Clock b = new ExecutorClock(
            Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "app-computation");
                thread.setDaemon(true);
                return thread;
            }), 0);

    public static final Clock c = SchedulerPool.background;

    public static final Clock d = SchedulerPool.background;

    private e_2() {
    }
}
