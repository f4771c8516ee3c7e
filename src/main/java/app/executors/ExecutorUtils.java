package app.executors;

import java.util.concurrent.Executor;

/** Shared executors of the camera code. */
public final class ExecutorUtils {
    private static final Executor DEFAULT = new InlineExecutor();

    private ExecutorUtils() {
    }

    /** Runs callbacks at once on the thread that delivers them. */
    public static Executor defaultExecutor() {
        return DEFAULT;
    }
}
