package kc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Drawables taken from the context's theme.
 */
public final class ThemeDrawables {
    private ThemeDrawables() {
    }

    /** The theme's background for a clickable list item (with the touch ripple). */
    public static Drawable listItemBackground(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            return attributes.getDrawable(0);
        } finally {
            attributes.recycle();
        }
    }
}
