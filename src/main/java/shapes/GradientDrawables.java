package shapes;

import android.graphics.drawable.GradientDrawable;

/** New shape drawables, to be coloured and rounded by the caller. */
public final class GradientDrawables {
    private GradientDrawables() {
    }

    /** A new drawable of the given GradientDrawable shape (RECTANGLE, OVAL, LINE or RING). */
    public static GradientDrawable create(int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        return drawable;
    }
}
