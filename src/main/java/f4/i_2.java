package f4;

import java.util.concurrent.Executor;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * Completes the future handed out for a callback-style task (a "completer"): b sets the value,
 * c the failure, d cancels it; a adds a listener that runs when the future is cancelled.
 */
public final class i_2 {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();
    /** The description the task gave, for debugging. */
    public Object tag;

    /** Runs the listener on the executor if the future gets cancelled. */
    public void a(Runnable listener, Executor executor) {
        future.addListener(() -> {
            if (future.isCancelled()) {
                listener.run();
            }
        }, executor);
    }

    /** Completes with the value; false when the future was already done. */
    public boolean b(Object value) {
        return future.set(value);
    }

    /** Completes with the failure; false when the future was already done. */
    public boolean c(Throwable error) {
        return future.setException(error);
    }

    /** Cancels the future; false when it was already done. */
    public boolean d() {
        return future.cancel(true);
    }
}
