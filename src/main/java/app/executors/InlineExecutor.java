package app.executors;

import java.util.concurrent.Executor;

/** Runs each task at once, on the thread that hands it over. */
public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
