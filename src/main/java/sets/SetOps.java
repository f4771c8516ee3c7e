package sets;

import java.util.Set;

/** Set tests that accept a null set. */
public final class SetOps {

    private SetOps() {
    }

    public static boolean contains(Set<?> set, Object element) {
        return set != null && set.contains(element);
    }
}
