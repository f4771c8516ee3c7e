package app.function;

import java.util.HashMap;

/**
 * The in-memory cache of screen arguments, by id. The loaders and mappers of the session read and update
 * entries directly.
 */
public final class ScreenArgsStore {
    public final HashMap entries = new HashMap();
}
