package app.futurechain;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Makes futures from callback-style work.
 */
public final class FutureFactory {
    private FutureFactory() {
    }

    /** A future that the resolver's work completes through the completer it is handed. */
    public static <T> ListenableFuture<T> from(CallbackToFutureAdapter.Resolver<T> resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }
}
