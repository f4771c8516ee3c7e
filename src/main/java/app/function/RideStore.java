package app.function;

import java.util.HashMap;

/**
 * The in-memory cache of ride fragments, grouped by ride, by id. The loaders and mappers of the session read and update
 * rides directly.
 */
public final class RideStore {
    public final HashMap rides = new HashMap();
}
