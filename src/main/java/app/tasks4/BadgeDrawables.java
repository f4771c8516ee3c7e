package app.tasks4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds for the small "new" badges on buttons.
 */
public final class BadgeDrawables {

    private BadgeDrawables() {
    }

    /** A fully rounded accent-red pill that fits the badge text. */
    public static Drawable createBadgeBackground(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(100 * context.getResources().getDisplayMetrics().density);
        drawable.setColor(Color.rgb(0xE5, 0x39, 0x35));
        return drawable;
    }
}
