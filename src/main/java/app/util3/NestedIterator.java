/*
 * Walks a ConcatenatedCollection's parts in order, keeping current on a part that still has
 * elements. advance runs at construction and after every next, skipping empty parts; once all
 * parts are used, hasNext is false.
 */
package app.util3;

import java.util.Iterator;

public final class NestedIterator implements Iterator {
    public final ConcatenatedCollection collections;
    public int index;
    public Iterator current;

    public NestedIterator(ConcatenatedCollection collections) {
        this.collections = collections;
        index = -1;
        current = null;

        advance();
    }

    public final void advance() {
        while (current == null || !current.hasNext()) {
            // index never passes the last part; with parts [a], [] and [b], next returns a and
            // advance skips the empty part to reach b.
            if (index + 1 < collections.parts.length) {
                index++;
                current = collections.parts[index].iterator();

            } else {
                break;
            }
        }

        if (index >= collections.parts.length) {
            current = null;
        }
    }

    @Override
    public final boolean hasNext() {
        return current != null && current.hasNext();
    }

    @Override
    public final Object next() {
        // With zero parts current is null, so calling next throws NullPointerException.
        final Object ret = current.next();
        advance();
        return ret;
    }
}
