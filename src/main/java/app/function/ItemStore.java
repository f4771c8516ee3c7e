package app.function;

import app.streams.Stream2;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The in-memory cache of one kind of session item: the items by id, the ids known to the store,
 * and the stream that gets the current items each time they change.
 */
public final class ItemStore {
    public final HashMap items = new HashMap();
    public final HashSet keys = new HashSet();
    public final Stream2 updates = new Stream2();
}
