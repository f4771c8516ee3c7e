package kotlin.collections;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set helpers.
 */
public final class u0_2 {
    private u0_2() {
    }

    /** The set's elements followed by the other elements not already in it, in order. */
    public static Set d(Set set, Iterable elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }
}
