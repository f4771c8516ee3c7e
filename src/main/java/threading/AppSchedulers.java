package threading;

import java.util.concurrent.Executors;

import executors.ExecutorScheduler;

/**
 * The app's shared schedulers: BACKGROUND runs blocking work (geocoding, disk) on a pool of
 * daemon threads.
 */
public final class AppSchedulers {
    public static final ExecutorScheduler BACKGROUND = new ExecutorScheduler(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "AppSchedulers-background");
        thread.setDaemon(true);
        return thread;
    }), 0);

    private AppSchedulers() {
    }
}
