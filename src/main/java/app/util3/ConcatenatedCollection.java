/*
 * Presents an array of collections as one read-only collection: iteration walks the parts in order
 * through NestedIterator, and size re-sums the part sizes on every call.
 */
package app.util3;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class ConcatenatedCollection extends AbstractCollection {
    public final Collection[] parts;

    public ConcatenatedCollection(Collection[] parts) {
        this.parts = parts;
    }

    @Override
    public final Iterator iterator() {
        return new NestedIterator(this);
    }

    @Override
    public final int size() {
        int count = 0;

        for (Collection part : parts) {
            count += part.size();
        }

        return count;
    }
}
