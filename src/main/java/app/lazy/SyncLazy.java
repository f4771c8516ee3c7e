package app.lazy;

import java.util.function.Supplier;

/**
 * A value made on first use by the initializer, at most once even across threads.
 */
public final class SyncLazy {
    private final Supplier<?> initializer;
    private volatile boolean initialized;
    private Object value;

    public SyncLazy(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = initializer.get();
                    initialized = true;
                }
            }
        }
        return value;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
