package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatchers the app runs coroutines on. */
public final class CoroutineDispatchers {
    /** For CPU work. */
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

    private CoroutineDispatchers() {
    }
}
