package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A future whose result is set later: holds the completer that completes it. */
public final class FutureSlot {
    public CallbackToFutureAdapter.Completer<?> completer;
}
