package app.function;

import java.util.HashMap;

/**
 * The in-memory cache of payment gateway fragments, by id. The loaders and mappers of the session read and update
 * entries directly.
 */
public final class PayGateFragmentStore {
    public final HashMap entries = new HashMap();
    /** The same map, under the name StateLoader reads it by. */
    public final HashMap records = entries;
}
