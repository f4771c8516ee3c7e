/*
 * A set view that answers membership through map lookups and iteration, size and array copying
 * through the list, so both must hold the same elements or contains and iteration will disagree.
 */
package analytics.dispatch;

import java.util.Iterator;

public final class CompactSet
extends FixedSet {
    public final transient FixedMap map;
    public final transient FixedList list;

    public CompactSet(FixedMap map, FixedList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final int copyIntoArray(Object[] objectArray) {
        return this.list.copyIntoArray(objectArray);
    }

    @Override
    public final boolean contains(Object object) {
        // An element counts as present only when the map returns a non-null value for it, so a key
        // mapped to null is reported absent.
        return this.map.get(object) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
