package app.futures;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that is already done, with error (kind 1: failed from the start). */
public final class FailedFuture implements ListenableFuture<Object> {
    public final Throwable error;
    public final int kind;

    public FailedFuture(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    /** The listener runs at once on executor: the future is already done. */
    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(error);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        throw new ExecutionException(error);
    }

    @Override
    public String toString() {
        return super.toString() + "[status=FAILURE, cause=[" + error + "]]";
    }
}
