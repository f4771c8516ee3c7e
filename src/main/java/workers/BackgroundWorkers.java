package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The crash reporter's background workers: common work, disk work and network work, each run in
 * order on its own thread so that work of one kind never waits on another kind.
 */
public final class BackgroundWorkers {
    public final Worker common = new Worker("crash-common");
    public final Worker diskWorker = new Worker("crash-disk");
    public final Worker network = new Worker("crash-network");

    /** Runs the tasks given to it one after another on one daemon thread. */
    public static final class Worker {
        public final ExecutorService executor;

        Worker(String name) {
            executor = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, name);
                thread.setDaemon(true);
                return thread;
            });
        }

        public Future<?> submit(Runnable task) {
            return executor.submit(task);
        }
    }
}
