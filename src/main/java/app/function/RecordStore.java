package app.function;

import java.util.HashMap;

/**
 * The in-memory cache of cached records, by id. The loaders and mappers of the session read and update
 * records directly.
 */
public final class RecordStore {
    public final HashMap records = new HashMap();
}
