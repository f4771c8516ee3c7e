/*
 * Reads the elevation overlay settings from the context's theme once, at construction: whether the
 * overlay is enabled, the overlay, accent and surface colors, and the display density.
 */
package ui.theme;

import android.content.Context;

import com.itsmyride.passenger.R;

import attrs.Formatter;

import utils.Utils;

public final class ElevationOverlayConfig {
    public static final int CORNER_RADIUS = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        // Attributes missing from the theme fall back to false and to color 0.
        this.enabled = Utils.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = Formatter.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = Formatter.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = Formatter.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
