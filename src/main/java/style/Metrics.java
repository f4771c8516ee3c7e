package style;

import android.content.Context;

import app.theme.MetricsFactory;

/**
 * The current theme's colours for one context.
 */
public final class Metrics {
    public final MetricsFactory theme;

    public Metrics(MetricsFactory theme) {
        this.theme = theme;
    }

    public static Metrics from(Context context) {
        return new Metrics(MetricsFactory.from(context));
    }

    /** The theme's main tonal palette. */
    public MetricsFactory.Palette palette() {
        return theme.palette;
    }

    /** The theme's accent colour. */
    public int accentColor() {
        return theme.accent.color;
    }
}
