package app.drawables;
import drawables.Backgrounds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Backgrounds for tappable rows and buttons: a ripple in the theme's highlight color over an
 * optional fill.
 */
public final class ButtonBackgrounds {
    private ButtonBackgrounds() {
    }

    public static Drawable create(Context context) {
        return create(context, null);
    }

    /** A ripple over the given fill; a null fill leaves the background transparent. */
    public static Drawable create(Context context, ColorStateList fill) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlHighlight});
        ColorStateList ripple = attributes.getColorStateList(0);
        attributes.recycle();
        if (ripple == null) {
            ripple = ColorStateList.valueOf(0x1F000000);
        }
        Drawable content = fill == null ? null : new ColorDrawable(fill.getDefaultColor());
        // The mask bounds the ripple to the view when there is no fill.
        Drawable mask = fill == null ? new ColorDrawable(0xFFFFFFFF) : null;
        return new RippleDrawable(ripple, content, mask);
    }
}
