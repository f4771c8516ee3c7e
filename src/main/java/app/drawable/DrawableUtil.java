package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** Loads drawables by resource id, vector drawables included, for the context's theme. */
public final class DrawableUtil {
    private DrawableUtil() {
    }

    public static Drawable getDrawable(Context context, int resourceId) {
        return AppCompatResources.getDrawable(context, resourceId);
    }
}
