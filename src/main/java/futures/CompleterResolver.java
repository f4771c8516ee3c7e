package futures;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/**
 * Starts the work behind a future of the capture surfaces and hands it the completer that
 * finishes it; returns a label for debugging.
 */
public interface CompleterResolver {
    Object describeSurfaces(Completer completer);
}
