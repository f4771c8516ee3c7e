package app.storage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory lookup tables of a catalog: entries by key, aliases of keys, groups and their
 * members, and the keys still pending or already loaded. Clearing them all empties the cache.
 */
public final class LookupCache {
    public final Map<Object, Object> entries = new HashMap<>();
    public final Map<Object, Object> aliases = new HashMap<>();
    public final Map<Object, Object> groups = new HashMap<>();
    public final Map<Object, Object> members = new HashMap<>();
    public final Set<Object> pending = new HashSet<>();
    public final Set<Object> loaded = new HashSet<>();
}
