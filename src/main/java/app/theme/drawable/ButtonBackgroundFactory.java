package app.theme.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import app.theme.MetricsFactory;

/** The background of a filled button: the accent colour, dimmed when disabled, with the given corners. */
public final class ButtonBackgroundFactory {
    private ButtonBackgroundFactory() {
    }

    /** radii holds the eight corner radii (x and y of each corner, clockwise from top-left). */
    public static Drawable create(Context context, float[] radii) {
        MetricsFactory.Palette accent = MetricsFactory.getInstance(context).accent;
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {-android.R.attr.state_enabled}, shape(accent.color(0), radii));
        states.addState(new int[0], shape(accent.color, radii));
        return states;
    }

    private static GradientDrawable shape(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
