package utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Small checks and theme lookups.
 */
public final class Utils {
    private Utils() {
    }

    /** Throws NullPointerException when a dependency was not provided. */
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** The boolean theme attribute, or the default when the theme does not set it. */
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
