/*
 * Runs the resolver once, at construction, handing it a new completer whose future backs every
 * ListenableFuture method here. The resolver may complete the completer at once or later from a
 * callback; cancelling this future cancels that same future, which fires the completer's
 * cancellation listeners.
 */
package f4;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future handed out for a callback-style task: it starts the resolver with a fresh completer and
 * completes when the resolver completes that completer.
 */
public final class l implements ListenableFuture<Object> {
    public final i_2 completer = new i_2();

    public l(j_2<?> resolver) {
        // A resolver that throws fails the future with that exception, and the tag stays null.
        try {
            completer.tag = resolver.i(completer);
        } catch (Exception e) {
            completer.c(e);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        completer.future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return completer.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return completer.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return completer.future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return completer.future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return completer.future.get(timeout, unit);
    }

    @Override
    public String toString() {
        // Shows the resolver's description, or null if none was set.
        return "CallbackFuture{tag=" + completer.tag + "}";
    }
}
