package observing;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One observer of an observable state, called on its own executor while active. dispatch hands it
 * the current state (a Throwable held as the state goes to onError); a version already delivered
 * is not delivered again.
 */
public final class ObserverWrapper {
    public final AtomicReference<?> state;
    public final Executor executor;
    public final StateObserver observer;
    public final AtomicBoolean active = new AtomicBoolean(true);
    private int lastVersion = -1;

    public ObserverWrapper(AtomicReference<?> state, Executor executor, StateObserver observer) {
        this.state = state;
        this.executor = executor;
        this.observer = observer;
    }

    public void dispatch(int version) {
        if (!active.get()) {
            return;
        }
        executor.execute(() -> {
            synchronized (this) {
                if (!active.get() || version == lastVersion) {
                    return;
                }
                lastVersion = version;
            }
            Object value = state != null ? state.get() : null;
            if (value instanceof Throwable) {
                observer.onError((Throwable) value);
            } else {
                observer.onNewData(value);
            }
        });
    }
}
