package schedulers;
import app.defaults.EmptyAction;

import reactive.Clock;

/**
 * EmptyAction that starts a new thread for every task.
 */
public final class Schedulers {
    public static final Clock newThread = new ExecutorClock(runnable -> {
        Thread thread = new Thread(runnable, "app-new-thread");
        thread.start();
    }, 0);

    private Schedulers() {
    }
}
