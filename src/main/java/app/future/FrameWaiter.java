package app.future;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** Waits for the next frame and then completes the callback; returns a description of the wait. */
public interface FrameWaiter {

    Object setFrameWaiter(Completer callback);
}
