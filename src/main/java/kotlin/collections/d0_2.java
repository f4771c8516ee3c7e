package kotlin.collections;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class d0_2 {
    private d0_2() {
    }

    /** Adds every element of from to the collection to; true when that changed it. */
    public static boolean q(Iterable from, Collection to) {
        boolean changed = false;
        for (Object element : from) {
            changed |= to.add(element);
        }
        return changed;
    }
}
