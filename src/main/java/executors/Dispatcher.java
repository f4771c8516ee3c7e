package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An executor picked by kind. 20: one background thread, made on first use, that runs tasks in
 * order (the captcha client's).
 */
public final class Dispatcher implements Executor {
    public final int kind;
    private ExecutorService executor;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized void execute(Runnable command) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(command);
    }
}
