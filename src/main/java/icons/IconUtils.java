package icons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import waypoint.WaypointType;

/**
 * Drawables for map markers.
 */
public final class IconUtils {
    private IconUtils() {
    }

    /**
     * The full waypoint marker of the type: a round pin sizeRes (a dimension) wide and high. The
     * marker image is later filled with the type's colour.
     */
    public static LayerDrawable loadDrawable(WaypointType type, Context context, int sizeRes) {
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        GradientDrawable pin = new GradientDrawable();
        pin.setShape(GradientDrawable.OVAL);
        pin.setColor(Color.WHITE);
        pin.setSize(size, size);
        return new LayerDrawable(new Drawable[] {pin});
    }
}
