package attrs;

import android.content.Context;
import android.util.TypedValue;

/** Reads colours from the context's theme attributes. */
public final class Formatter {

    private Formatter() {
    }

    /** The colour the theme gives the attribute, or defaultColor when the theme does not set it. */
    public static int getColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.resourceId != 0) {
            return context.getResources().getColor(value.resourceId, context.getTheme());
        }
        return value.data;
    }
}
