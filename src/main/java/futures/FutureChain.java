/*
 * Holds no state besides delegate, so cancelling, waiting and listening all act on the wrapped
 * future. Its listeners and result are shared with anyone holding that future directly.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A ListenableFuture seen through a wrapper, so steps can be chained on it; every call goes to the
 * wrapped future.
 */
public final class FutureChain<V> implements ListenableFuture<V> {
    public final ListenableFuture<V> delegate;

    /**
     * Private, so instances are made only through from.
     */
    private FutureChain(ListenableFuture<V> delegate) {
        this.delegate = delegate;
    }

    public static <V> FutureChain<V> from(ListenableFuture<V> future) {
        // An existing FutureChain is returned as it is rather than wrapped again, so from(from(f))
        // gives one wrapper whose delegate is f.
        return future instanceof FutureChain ? (FutureChain<V>) future : new FutureChain<>(future);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
