package app.executors;

import java.util.concurrent.Executor;

/**
 * Executors for small follow-up work.
 */
public final class ExecutorUtil {
    private static final Executor DIRECT = Runnable::run;

    private ExecutorUtil() {
    }

    /** Runs each task at once on the thread that hands it over. */
    public static Executor directExecutor() {
        return DIRECT;
    }
}
