package util;

import java.util.Objects;

/**
 * Equality checks that accept nulls.
 */
public final class Compare {
    private Compare() {
    }

    /** True when both are null or equal. */
    public static boolean isSame(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
