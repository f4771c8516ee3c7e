package waypoint;

import android.content.Context;

import app.theme.MetricsFactory;

/**
 * The lettered waypoint pins of the map: A is the pickup and B the drop-off. Each gives the pin's
 * fill colour and the colour of the text on it from the current theme.
 */
public enum WaypointType {
    A,
    B;

    public int colorOf(Context context) {
        MetricsFactory theme = MetricsFactory.factory.of(context);
        return this == A ? theme.palette.color(1) : theme.accentPalette().color(2);
    }

    public int textColorOf(Context context) {
        MetricsFactory theme = MetricsFactory.factory.of(context);
        return this == A ? theme.palette.color(6) : theme.onAccentColor();
    }
}
