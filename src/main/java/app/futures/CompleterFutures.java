package app.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.concurrent.OpenerResolver;
import com.google.common.util.concurrent.ListenableFuture;

/** Futures that an opener finishes through the completer it is handed. */
public final class CompleterFutures {
    private CompleterFutures() {
    }

    /** A future that resolver completes; the resolver starts its work right away. */
    public static <T> ListenableFuture<T> create(OpenerResolver resolver) {
        return CallbackToFutureAdapter.getFuture(completer -> resolver.completeOpener(completer));
    }
}
