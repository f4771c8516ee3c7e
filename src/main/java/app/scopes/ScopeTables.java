package app.scopes;

import java.util.Iterator;
import java.util.Map;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;

/**
 * Helpers for scope tables: maps from an observed value to the scopes that read it, where an entry
 * holds one scope or a set of scopes. Both scatter maps and plain maps are accepted.
 */
public final class ScopeTables {
    private ScopeTables() {
    }

    /** Removes scope from key's entry; an entry left without scopes is removed. */
    @SuppressWarnings("unchecked")
    public static void remove(Object table, Object key, Object scope) {
        if (table instanceof MutableScatterMap) {
            MutableScatterMap<Object, Object> map = (MutableScatterMap<Object, Object>) table;
            Object value = map.get(key);
            if (value != null && dropScope(value, scope)) {
                map.remove(key);
            }
        } else {
            Map<Object, Object> map = (Map<Object, Object>) table;
            Object value = map.get(key);
            if (value != null && dropScope(value, scope)) {
                map.remove(key);
            }
        }
    }

    /** Removes scope from every entry; entries left without scopes are removed. */
    @SuppressWarnings("unchecked")
    public static void removeScope(Object table, Object scope) {
        if (table instanceof MutableScatterMap) {
            ((MutableScatterMap<Object, Object>) table).removeIf((key, value) -> dropScope(value, scope));
        } else {
            Iterator<Map.Entry<Object, Object>> it = ((Map<Object, Object>) table).entrySet().iterator();
            while (it.hasNext()) {
                if (dropScope(it.next().getValue(), scope)) {
                    it.remove();
                }
            }
        }
    }

    /** Drops scope from one entry's value; true when the entry is left empty. */
    @SuppressWarnings("unchecked")
    private static boolean dropScope(Object value, Object scope) {
        if (value instanceof MutableScatterSet) {
            MutableScatterSet<Object> set = (MutableScatterSet<Object>) value;
            set.remove(scope);
            return set.isEmpty();
        }
        if (value instanceof java.util.Set) {
            java.util.Set<Object> set = (java.util.Set<Object>) value;
            set.remove(scope);
            return set.isEmpty();
        }
        return value == scope;
    }
}
