package comparators;

import java.util.Comparator;

import app.cache.ExpiringMap;

/**
 * Orders the keys of an ExpiringMap by the timestamp stored for each, oldest first. Keys with the
 * same timestamp are still told apart, so the sorted set keeps both. The kind is kept as given.
 */
public final class TimestampComparator implements Comparator<Object> {
    public final ExpiringMap map;
    public final int kind;

    public TimestampComparator(ExpiringMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (a == b || (a != null && a.equals(b))) return 0;
        int byTime = Long.compare(timeOf(a), timeOf(b));
        if (byTime != 0) return byTime;
        int byHash = Integer.compare(a == null ? 0 : a.hashCode(), b == null ? 0 : b.hashCode());
        return byHash != 0 ? byHash : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }

    private long timeOf(Object key) {
        Long time = (Long) map.timestamps.get(key);
        return time == null ? Long.MAX_VALUE : time;
    }
}
