package executors;

import java.util.concurrent.Executor;

/**
 * Shared executors; direct runs each task at once on the calling thread.
 */
public final class ExecutorHolder {
    public static final Executor direct = Runnable::run;

    private ExecutorHolder() {
    }
}
