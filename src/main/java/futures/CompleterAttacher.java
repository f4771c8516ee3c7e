package futures;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Starts the work behind a future and keeps the completer that finishes it; usable wherever
 * CallbackToFutureAdapter wants a Resolver. setCompleteListener returns a label for debugging.
 */
public interface CompleterAttacher extends CallbackToFutureAdapter.Resolver<Object> {
    Object setCompleteListener(ResultCompleter completer) throws Exception;

    @Override
    default Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) throws Exception {
        return setCompleteListener(new ResultCompleter(completer));
    }
}
