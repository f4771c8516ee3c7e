package app.tasks3;

import java.util.LinkedHashMap;
import java.util.Map;

import app.streams.Stream2;

/**
 * The loaded items of a paged list, by key in load order, with the paging position (offset and
 * count loaded so far); subject emits the item list whenever it changes.
 */
public final class ItemCache {
    public final Map items = new LinkedHashMap();
    public int offset;
    public int count;
    public final Stream2 subject = new Stream2();
}
