package futures;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Starts the work behind a future and hands it the completer that finishes the future; usable
 * wherever CallbackToFutureAdapter wants a Resolver. attach returns a label for debugging.
 */
public interface FutureResolver extends CallbackToFutureAdapter.Resolver<Object> {
    Object attach(CallbackToFutureAdapter.Completer completer) throws Exception;

    @Override
    default Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) throws Exception {
        return attach(completer);
    }
}
