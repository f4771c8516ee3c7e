package app.rides;

import java.util.LinkedHashMap;

/** The user's saved cards as last loaded: cache.entries maps each card's id to its card info. */
public final class RideRegistry {
    public final Cache cache = new Cache();

    /** The loaded entries, in the order they arrived. */
    public static final class Cache {
        public final LinkedHashMap entries = new LinkedHashMap();
    }
}
