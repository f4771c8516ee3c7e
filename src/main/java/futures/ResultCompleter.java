package futures;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Finishes the future a CompleterAttacher was attached to: with a result, an error, or as
 * cancelled.
 */
public final class ResultCompleter {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public ResultCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean set(Object result) {
        return completer.set(result);
    }

    public boolean setException(Throwable error) {
        return completer.setException(error);
    }

    public boolean setCancelled() {
        return completer.setCancelled();
    }
}
