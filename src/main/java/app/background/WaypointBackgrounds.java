package app.background;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.drawables.ButtonBackgrounds;

/**
 * The background of a stop row in the waypoint list: the rows are tappable, so it is the theme's
 * ripple over a transparent row.
 */
public final class WaypointBackgrounds {
    private WaypointBackgrounds() {
    }

    public static Drawable create(Context context) {
        return ButtonBackgrounds.create(context);
    }
}
