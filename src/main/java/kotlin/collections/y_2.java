package kotlin.collections;

import java.util.Arrays;
import java.util.List;

// Collection helpers of the app (named after the Kotlin collections they mirror).
public final class y_2 {
    private y_2() {
    }

    // The last valid index of the list, -1 when it is empty.
    public static int h(List<?> list) {
        return list.size() - 1;
    }

    // The array seen as a fixed-size list, in its order.
    public static <T> List<T> i(T[] array) {
        return Arrays.asList(array);
    }
}
