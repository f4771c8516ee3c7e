package app.futures.util;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

/** Helpers for listenable futures: hand one future's outcome to a completer, or shield a future from cancellation. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * A future with the input's outcome; cancelling it does not cancel the input (the input may be
     * shared by other waiters).
     */
    public static <T> ListenableFuture<T> wrap(ListenableFuture<T> input) {
        if (input.isDone()) {
            return input;
        }
        return CallbackToFutureAdapter.getFuture(completer -> {
            propagate(false, input, completer, Runnable::run);
            return "nonCancellationPropagating[" + input + "]";
        });
    }

    /**
     * When input finishes, its value, error or cancellation goes to completer, on executor. With
     * propagateCancellation, cancelling the completer's future also cancels input.
     */
    public static <T> void propagate(boolean propagateCancellation, ListenableFuture<T> input,
            CallbackToFutureAdapter.Completer<T> completer, Executor executor) {
        input.addListener(() -> {
            try {
                completer.set(input.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause() != null ? e.getCause() : e);
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                completer.setException(e);
            } catch (RuntimeException e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> input.cancel(true), Runnable::run);
        }
    }
}
