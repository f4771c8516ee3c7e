package app.backgrounds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import app.theme.MetricsFactory;

/** The background of a card row: the theme's card colour with 8 dp rounded corners. */
public final class CardBackground {
    private CardBackground() {
    }

    public static Drawable create(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(MetricsFactory.getInstance(context).colors.cardBackground);
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
