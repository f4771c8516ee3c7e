/*
 * Stores values with a timestamp each, and keeps the keys in expiryOrder, a TreeSet ordered by a
 * TimestampComparator built with this map. put replaces an existing key by first removing it from
 * all three collections. evictExpired walks expiryOrder from the front and stops at the first key
 * whose timestamp is later than the given time. Iteration goes through CacheIterator, which reads
 * and removes through the same three collections.
 */
package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import comparators.TimestampComparator;

public final class ExpiringMap implements Iterable {
    public final HashMap values = new HashMap();
    public final HashMap timestamps = new HashMap();
    public final TreeSet expiryOrder = new TreeSet(new TimestampComparator(this, 3));

    public final void put(Object key, long timestamp, Object value) {
        HashMap hashMap = this.values;
        if (hashMap.containsKey(key)) {
            hashMap.remove(key);
            this.expiryOrder.remove(key);
            this.timestamps.remove(key);
        }
        hashMap.put(key, value);
        this.timestamps.put(key, Long.valueOf(timestamp));
        this.expiryOrder.add(key);
    }

    public final void evictExpired(long now) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.expiryOrder.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Returning at the first later key leaves it and every key after it in place; with
            // timestamps 5, 10, 20 in that order and now 10, the first two are evicted.
            if (((Long) this.timestamps.get(next)).longValue() > now) {
                return;
            }
            // Removing through the iterator keeps the TreeSet walk valid while timestamps and
            // values drop the same key.
            it.remove();
            this.timestamps.remove(next);
            arrayList.add(this.values.remove(next));
        }
    }

    @Override
    public final Iterator iterator() {
        return new CacheIterator(this);
    }
}
