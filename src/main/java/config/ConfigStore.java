package config;

import java.util.HashMap;
import java.util.Map;

import process.ProcessKey;

/**
 * The resolved config of one process, registered under that process's key.
 */
public final class ConfigStore {
    private static final Map<ProcessKey, ConfigStore> STORES = new HashMap<>();

    public final ResolvedConfig config;

    public ConfigStore(ResolvedConfig config) {
        this.config = config;
    }

    public static synchronized void register(ProcessKey key, ConfigStore store) {
        STORES.put(key, store);
    }

    /** The store registered for the key, or null. */
    public static synchronized ConfigStore find(ProcessKey key) {
        return STORES.get(key);
    }
}
