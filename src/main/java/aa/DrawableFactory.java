package aa;

import android.graphics.drawable.GradientDrawable;

/** Builds plain drawables for views that colour them in code. */
public final class DrawableFactory {
    private DrawableFactory() {
    }

    /** A new GradientDrawable of the given shape (GradientDrawable.OVAL, RECTANGLE...). */
    public static GradientDrawable gradientDrawable(int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        return drawable;
    }
}
