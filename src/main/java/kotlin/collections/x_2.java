package kotlin.collections;

import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public final class x_2 {
    private x_2() {
    }

    /** A read-only list holding only the element. */
    public static List c(Object element) {
        return Collections.singletonList(element);
    }
}
