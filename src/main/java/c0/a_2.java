package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads a color resource for the context's theme. */
public final class a_2 {
    private a_2() {
    }

    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
