package runtime;

import androidx.compose.runtime.Recomposer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shutdown state of a recomposition scheduler: the state, guarded by stateLock, and the cause it
 * closed with.
 */
public final class Scheduler {
    public final Object stateLock = new Object();
    public final AtomicReference<Recomposer.State> state = new AtomicReference<>();
    public Throwable closeCause;
}
