package mapdelegate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import mapicons.MarkerIcon;

/**
 * Round route markers drawn in code: green for the pickup, red for a drop-off.
 */
public final class MarkerDrawables {
    private static final int PICKUP_COLOR = Color.parseColor("#43A047");
    private static final int DROPOFF_COLOR = Color.parseColor("#E53935");

    private MarkerDrawables() {
    }

    /** A marker of the given kind, as wide and high as the size dimension. */
    public static Drawable create(MarkerIcon icon, Context context, int sizeRes) {
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        GradientDrawable marker = new GradientDrawable();
        marker.setShape(GradientDrawable.OVAL);
        marker.setColor(icon == MarkerIcon.PICKUP ? PICKUP_COLOR : DROPOFF_COLOR);
        marker.setSize(size, size);
        return marker;
    }
}
