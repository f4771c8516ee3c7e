package app.index;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * An index of loaded entries: keys in their sort order, and entries by key.
 */
public final class SortedIndex {
    public final TreeSet keys = new TreeSet();
    public final HashMap entries = new HashMap();
}
