package eviction;

import java.util.concurrent.Callable;

import app.sync2.ConnectionHandler;
import maybeops.Handlers;

/**
 * One deferred step, run by a completable; kind picks it:
 * 0 stores a looked-up value (third) for its key (second) in a Registry (first);
 * 1 runs two session actions (second, then third) for the processor (first);
 * 6 logs a failure (third) of the connection handler (first) with the text given (second).
 */
public final class ConnectionTask implements Runnable, Callable<Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ConnectionTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((Registry) first).put(second, third);
                break;
            case 1:
                runAction(second);
                runAction(third);
                break;
            case 6:
                ((ConnectionHandler) first).logger.error(String.valueOf(second), (Throwable) third);
                break;
            default:
                break;
        }
    }

    @Override
    public Object call() {
        run();
        return kind == 0 ? third : Boolean.TRUE;
    }

    private static void runAction(Object action) {
        Runnable runnable = Handlers.runnableOrNull(action);
        if (runnable != null) {
            runnable.run();
        }
    }
}
