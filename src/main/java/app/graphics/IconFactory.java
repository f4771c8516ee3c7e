package app.graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.drawables.IconKind;

/** Draws the round marks of a route's ends: green for the pickup, red for the destination. */
public final class IconFactory {
    private static final int PICKUP_COLOR = 0xFF388E3C;
    private static final int DESTINATION_COLOR = 0xFFD32F2F;

    private IconFactory() {
    }

    /** A filled circle of the size given by the dimension resource. */
    public static Drawable create(IconKind kind, Context context, int sizeRes) {
        int color = kind == IconKind.PICKUP ? PICKUP_COLOR : DESTINATION_COLOR;
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        circle.setSize(size, size);
        return circle;
    }
}
