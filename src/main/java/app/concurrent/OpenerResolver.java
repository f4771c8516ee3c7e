package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** Starts an open and finishes it through completer; the return value tags the future. */
public interface OpenerResolver {
    Object completeOpener(Completer completer) throws Exception;
}
