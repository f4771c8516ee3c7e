package sets;

import java.util.LinkedHashSet;
import java.util.Set;

/** Set helpers. */
public final class SetUtils {

    private SetUtils() {
    }

    /** A new set with the elements of both, those of the first set first. */
    public static Set<Object> combine(Set<?> first, Set<?> second) {
        LinkedHashSet<Object> all = new LinkedHashSet<>(first);
        all.addAll(second);
        return all;
    }
}
