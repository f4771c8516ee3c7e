/*
 * Key that compares and hashes by its TreeMap's contents, so keys over equal maps match; clear()
 * does nothing.
 */
package util.keys;

import java.util.TreeMap;

import lifecycle.Clearable;

public final class TreeMapKey implements Clearable {
    public final TreeMap map;

    public TreeMapKey(TreeMap treeMap) {
        this.map = treeMap;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything other than a TreeMapKey falls back to Object identity and is never equal.
        if (obj instanceof TreeMapKey) {
            return this.map.equals(((TreeMapKey) obj).map);
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
}
