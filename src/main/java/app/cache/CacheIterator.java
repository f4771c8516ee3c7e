/*
 * Walks an ExpiringMap in the order of its expiryOrder set, pairing each key with its current
 * value from the owner's values map. remove is allowed once per next and deletes that key from all
 * three of the owner's collections.
 */
package app.cache;

import java.util.Iterator;

import app.util3.MapEntry;

public final class CacheIterator implements Iterator {
    public final Iterator keyIterator;
    public final ExpiringMap owner;
    public boolean canRemove;
    public Object lastKey;

    public CacheIterator(ExpiringMap expiringMap) {
        this.owner = expiringMap;
        this.keyIterator = expiringMap.expiryOrder.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        Object next = this.keyIterator.next();
        this.lastKey = next;
        return new MapEntry(next, this.owner.values.get(next));
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("remove() can only be called once per call to next().");
        }
        // The key leaves expiryOrder through the live iterator, because removing it from the
        // TreeSet directly during the walk would make the next step throw a
        // ConcurrentModificationException.
        this.keyIterator.remove();
        ExpiringMap expiringMap = this.owner;
        expiringMap.values.remove(this.lastKey);
        expiringMap.timestamps.remove(this.lastKey);
        this.canRemove = false;
        this.lastKey = null;
    }
}
