package app.function;

import java.util.HashMap;

/**
 * The in-memory cache of wrapped fragments, by id. The loaders and mappers of the session read and update
 * entries directly.
 */
public final class WrappedFragmentStore {
    public final HashMap entries = new HashMap();
}
