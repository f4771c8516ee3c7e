package entries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the entries of a container map (its values). It walks a copy taken at the start, so entries may be
 * changed or added while it runs. hasMore is true while next() has an entry to give.
 */
public final class EntryIterator implements Iterator<Object> {

    private final List<Object> entries;
    private int index;
    public boolean hasMore;

    public EntryIterator(Map<?, ?> containers) {
        this.entries = new ArrayList<>(containers.values());
        this.hasMore = !entries.isEmpty();
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        Object entry = entries.get(index++);
        hasMore = index < entries.size();
        return entry;
    }
}
