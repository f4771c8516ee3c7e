/*
 * Runs submitted analytics tasks one at a time, in submission order, on a single daemon thread
 * named "analytics-worker", so the worker never keeps the process alive.
 */
package tracking;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs analytics work in order on one background thread. */
public final class WorkerExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "analytics-worker");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * An exception thrown by the task is kept in the returned Future instead of ending the worker.
     */
    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
