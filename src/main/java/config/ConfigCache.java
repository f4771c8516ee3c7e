package config;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** One stored remote-config snapshot (fetched or active); its work runs on executor. */
public final class ConfigCache {
    public final Executor executor;
    private Object stored;

    public ConfigCache() {
        this(Executors.newSingleThreadExecutor());
    }

    public ConfigCache(Executor executor) {
        this.executor = executor;
    }

    /** Stores snapshot in place of the one held; returns it. */
    public synchronized Object put(Object snapshot) {
        stored = snapshot;
        return snapshot;
    }

    /** The snapshot held, or null. */
    public synchronized Object get() {
        return stored;
    }
}
