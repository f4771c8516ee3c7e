package kotlin.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public final class s0_2 {
    private s0_2() {
    }

    /** A read-only copy of the list's elements, in order. */
    public static List a(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
