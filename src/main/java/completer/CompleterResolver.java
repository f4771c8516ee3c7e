package completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/**
 * Starts an operation that reports to the completion callback, and returns a description of it for the
 * future's toString.
 */
public interface CompleterResolver {

    Object describeOperation(Completer completionCallback);
}
