package kotlin.collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A list of the given elements (listOf over an array).
 */
public final class v_2 {
    private v_2() {
    }

    public static List w(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }
}
