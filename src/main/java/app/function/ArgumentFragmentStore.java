package app.function;

import java.util.HashMap;

/**
 * The in-memory cache of argument fragments, by id. The loaders and mappers of the session read and update
 * entries directly.
 */
public final class ArgumentFragmentStore {
    public final HashMap entries = new HashMap();
}
