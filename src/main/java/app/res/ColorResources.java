package app.res;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;

/** Colour resources resolved against a context's theme. */
public final class ColorResources {
    private ColorResources() {
    }

    /** The colour state list of the resource, or null when the id has none. */
    public static ColorStateList getColorStateList(Context context, int resourceId) {
        return ContextCompat.getColorStateList(context, resourceId);
    }
}
