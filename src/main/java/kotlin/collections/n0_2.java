package kotlin.collections;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Map helpers.
 */
public final class n0_2 {
    private n0_2() {
    }

    /** A map of the pairs' keys to their values, in the given order; a later key replaces an earlier one. */
    public static Map g(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(Math.max(16, pairs.length * 2));
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** A map of the pair followed by the given map's entries; a key in the map replaces the pair's. */
    public static Map j(Pair pair, Map other) {
        LinkedHashMap map = new LinkedHashMap(Math.max(16, (other.size() + 1) * 2));
        map.put(pair.getFirst(), pair.getSecond());
        map.putAll(other);
        return map;
    }
}
