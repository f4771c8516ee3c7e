package p7;
import drawables.Backgrounds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** Backgrounds for clickable views, taken from the current theme. */
public final class ViewBackgrounds {
    private ViewBackgrounds() {
    }

    /** The theme's bounded ripple (selectableItemBackground); each call gives a new drawable. */
    public static Drawable rippleBackground(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.selectableItemBackground});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }
}
