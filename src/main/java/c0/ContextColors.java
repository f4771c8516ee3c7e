package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads colors from resources for the context's theme. */
public final class ContextColors {
    private ContextColors() {
    }

    public static int get(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
