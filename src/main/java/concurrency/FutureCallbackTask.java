package concurrency;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Run as a listener of a finished future (kind 0): hands the future's value, or its failure, to the
 * callback.
 */
public final class FutureCallbackTask implements Runnable {
    public final int kind;
    public final Future<?> future;
    public final FutureCallback callback;

    public FutureCallbackTask(int kind, Future<?> future, FutureCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = doneValue(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause() != null ? e.getCause() : e);
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }

    /** The value of a future that is already done, waiting through interrupts. */
    private static Object doneValue(Future<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
