package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import app.widget.FontCallback;

/**
 * Loads a font resource for a view attribute, through ResourcesCompat's font cache.
 */
public final class FontLoader {
    private FontLoader() {
    }

    /**
     * The typeface of font resource id in the given style, or null when it is not ready yet. The
     * flags say whether the request comes from layout inflation and whether only cached fonts may
     * be returned; a cached-only request never loads. A callback that is a ResourcesCompat
     * FontCallback is told when a font fetched later arrives.
     */
    public static Typeface load(Context context, int id, TypedValue value, int style, FontCallback callback,
                                boolean fromLayout, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        Object target = callback;
        ResourcesCompat.FontCallback compatCallback =
                target instanceof ResourcesCompat.FontCallback ? (ResourcesCompat.FontCallback) target : null;
        return ResourcesCompat.getFont(context, id, value, style, compatCallback);
    }
}
