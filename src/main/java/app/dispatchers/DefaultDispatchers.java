package app.dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers the app launches its work on: background is for CPU-bound work such as
 * image scanning.
 */
public final class DefaultDispatchers {
    public static final CoroutineDispatcher background = Dispatchers.getDefault();

    private DefaultDispatchers() {
    }
}
