/*
 * Turns the current theme's colour attributes into tonal Palette ramps, an icon tint and density
 * Metrics for a context, all read once in the private constructor. Instances come from
 * getInstance, either directly, through its static aliases, or through any Factory field; every
 * Factory field holds the same object, and every Factory method ends in getInstance. getInstance
 * keeps a weak-keyed cache under the class lock. It empties the cache on its first call after
 * configurationChanged is set, so a theme resolved before a night-mode switch is not handed out
 * again.
 */
package app.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * The colours and metrics of the current theme for one context: tonal palettes (index 0 lightest,
 * 2 the theme colour itself, 9 darkest) built from the theme's colour attributes. Instances come
 * from the shared factories; they are cached per context until the configuration changes.
 */
public final class MetricsFactory {

    /** A tonal ramp of ten colours around one theme colour. */
    public static final class Palette {
        /** The theme colour the ramp is built from (index 2). */
        public final int color;
        /** The colour to fill shapes with (the theme colour itself). */
        public final int fillColor;
        public final int cardBackground;
        private final int[] ramp = new int[10];

        public Palette(int base, boolean night) {
            this.color = base;
            this.fillColor = base;
            for (int i = 0; i < ramp.length; i++) {
                // Steps 0 and 1 mix in 0.8 and 0.4 of white, step 2 mixes nothing and equals base,
                // and steps 3 to 9 mix in black in steps of 0.1, up to 0.7. For a red channel of
                // 100, step 0 is round(100*0.2+255*0.8)=224 and step 9 is round(100*0.3)=30.
                ramp[i] = i < 2 ? blend(base, Color.WHITE, (2 - i) * 0.4f) : blend(base, Color.BLACK, (i - 2) * 0.1f);
            }
            // Cards take the darkest step at night and the lightest by day.
            this.cardBackground = night ? ramp[9] : ramp[0];
        }

        public int color(int index) {
            // Out-of-range indexes clamp to the ends: -1 gives step 0 and 12 gives step 9.
            return ramp[Math.max(0, Math.min(ramp.length - 1, index))];
        }

        /** The toolbar's colour: the theme colour itself. */
        public int toolbarColor() {
            return color;
        }

        /**
         * Like the two aliases below, this only calls color(index), so all of them clamp the same
         * way.
         */
        public int getColor(int index) {
            return color(index);
        }

        public int getColorAt(int index) {
            return color(index);
        }

        public int colorAt(int index) {
            return color(index);
        }

        /**
         * Each channel is mixed linearly; alpha comes from the first colour alone, so a
         * translucent theme colour stays translucent.
         */
        private static int blend(int from, int to, float amount) {
            float keep = 1f - amount;
            return Color.argb(Color.alpha(from),
                    Math.round(Color.red(from) * keep + Color.red(to) * amount),
                    Math.round(Color.green(from) * keep + Color.green(to) * amount),
                    Math.round(Color.blue(from) * keep + Color.blue(to) * amount));
        }
    }

    /** Density conversions of the context's display. */
    public static final class Metrics {
        private final float density;

        Metrics(float density) {
            this.density = density;
        }

        /** Pixels for the given dp. */
        public float toPixels(int dp) {
            // The result is not rounded: 16 dp at density 2.625 gives 42.0 px, and at 1.5 gives
            // 24.0.
            return dp * density;
        }
    }

    /** Icon tints: normal for an icon at rest. */
    public static final class IconColors {
        public final int normal;

        IconColors(int normal) {
            this.normal = normal;
        }
    }

    /** Hands out the theme of a context. */
    public static final class Factory {
        /**
         * Every method of Factory calls forContext, so all of them share getInstance's cache.
         */
        public MetricsFactory of(Context context) {
            return forContext(context);
        }

        public MetricsFactory get(Context context) {
            return forContext(context);
        }

        public MetricsFactory from(Context context) {
            return forContext(context);
        }

        public MetricsFactory resolve(Context context) {
            return forContext(context);
        }

        public MetricsFactory getTheme(Context context) {
            return forContext(context);
        }

        public MetricsFactory paletteFor(Context context) {
            return forContext(context);
        }

        public MetricsFactory forContext(Context context) {
            return MetricsFactory.getInstance(context);
        }
    }

    public static final Factory factory = new Factory();
    /**
     * These aliases and the ones below all hold the same Factory object as factory.
     */
    public static final Factory provider = factory;
    public static final Factory instance = factory;
    public static final Factory holder = factory;
    public static final Factory themePacks = factory;
    public static final Factory shared = factory;
    public static final Factory Companion = factory;
    /** Text styles by context: resolve(context) gives the theme, with its regular and emphasized text colours. */
    public static final Factory text = factory;

    /** Set when the app's configuration changed (for example night mode): cached themes are dropped. */
    public static volatile boolean configurationChanged;

    /**
     * Weak keys let a Context be collected while it is cached; instances store no Context, so an
     * entry does not keep its own key alive.
     */
    private static final WeakHashMap<Context, MetricsFactory> cache = new WeakHashMap<>();

    /**
     * Synchronized because WeakHashMap is not thread-safe; the volatile flag is read and reset
     * under the same lock.
     */
    public static synchronized MetricsFactory getInstance(Context context) {
        if (configurationChanged) {
            // Every context's entry is dropped, not only the caller's, since each was built under
            // the old configuration.
            cache.clear();
            configurationChanged = false;
        }
        MetricsFactory theme = cache.get(context);
        if (theme == null) {
            // The theme is read once here, so later theme changes for the same context are seen
            // only after configurationChanged is set.
            theme = new MetricsFactory(context);
            cache.put(context, theme);
        }
        return theme;
    }

    public static MetricsFactory instance(Context context) {
        return getInstance(context);
    }

    public static MetricsFactory get(Context context) {
        return getInstance(context);
    }

    public static MetricsFactory from(Context context) {
        return getInstance(context);
    }

    public static MetricsFactory fromContext(Context context) {
        return getInstance(context);
    }

    public final boolean isNight;
    public final Palette palette;
    public final Palette primary;
    public final Palette secondary;
    public final Palette tertiary;
    public final Palette accent;
    public final Palette accentPalette;
    public final Palette neutral;
    public final Palette neutralPalette;
    public final Palette negative;
    public final Palette night;
    public final Palette indicator;
    public final Palette colors;
    /** Text colours: regular body text, emphasized (accent) text, and the text ramp. */
    public final Palette regular;
    public final Palette emphasized;
    public final Palette textColors;
    public final IconColors iconColors;
    private final Palette surface;
    private final Palette textPalette;
    private final Palette background;
    private final int onAccent;
    private final Metrics metrics;

    private MetricsFactory(Context context) {
        // Night mode comes from the uiMode bits of the context's configuration, not from the
        // theme.
        isNight = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // isNight is set first because palette() passes it to every ramp and the surface, text and
        // background fallbacks depend on it.
        primary = palette(context, android.R.attr.colorPrimary, 0xFF1E88E5);
        secondary = palette(context, com.itsmyride.passenger.R.attr.colorSecondary, 0xFF546E7A);
        tertiary = palette(context, com.itsmyride.passenger.R.attr.colorTertiary, 0xFF00897B);
        accent = palette(context, android.R.attr.colorAccent, 0xFF1E88E5);
        neutral = palette(context, android.R.attr.textColorSecondary, Color.GRAY);
        negative = palette(context, com.itsmyride.passenger.R.attr.colorError, Color.RED);
        surface = palette(context, com.itsmyride.passenger.R.attr.colorSurface, isNight ? 0xFF121212 : Color.WHITE);
        textPalette = palette(context, android.R.attr.textColorPrimary, isNight ? Color.WHITE : Color.BLACK);
        background = palette(context, android.R.attr.colorBackground, isNight ? 0xFF121212 : Color.WHITE);
        // Only a single colour is kept for the on-accent role, with no ramp.
        onAccent = resolve(context, com.itsmyride.passenger.R.attr.colorOnSecondary, Color.WHITE);
        palette = primary;
        accentPalette = accent;
        neutralPalette = neutral;
        // Built from the primary ramp's step 1 at night and step 3 by day. It is made with night
        // set to true, so its card background is always its darkest step.
        night = new Palette(primary.color(isNight ? 1 : 3), true);
        indicator = accent;
        // colors switches between the night palette and the plain primary palette by mode.
        colors = isNight ? night : primary;
        regular = textPalette;
        emphasized = accent;
        textColors = textPalette;
        // The icon tint is the neutral attribute's colour itself, that is step 2 of its ramp.
        iconColors = new IconColors(neutral.color);
        // The density is read once, so a later display change reaches it only through a new
        // instance.
        metrics = new Metrics(context.getResources().getDisplayMetrics().density);
    }

    private Palette palette(Context context, int attr, int fallback) {
        return new Palette(resolve(context, attr, fallback), isNight);
    }

    private static int resolve(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        // The colour is read only when the theme defines the attribute; otherwise the fallback is
        // returned without opening a styled-attribute array.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        TypedArray a = context.obtainStyledAttributes(new int[] {attr});
        try {
            // getColor uses the fallback when the attribute holds no value, and the array is
            // recycled in finally even if reading throws.
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    public Palette palette() {
        return palette;
    }

    public Palette getPalette() {
        return palette;
    }

    public Palette theme() {
        return palette;
    }

    public Palette getPrimaryPalette() {
        return primary;
    }

    public Palette colors() {
        return colors;
    }

    public Palette day() {
        return primary;
    }

    public Palette secondaryPalette() {
        return secondary;
    }

    public Palette accent() {
        return accent;
    }

    public Palette accentPalette() {
        return accent;
    }

    /**
     * Status colours are the accent palette.
     */
    public Palette statusColors() {
        return accent;
    }

    /**
     * Contours use the neutral (secondary text) palette.
     */
    public Palette contourPalette() {
        return neutral;
    }

    /**
     * Discounts use the palette built from the error colour.
     */
    public Palette discountPalette() {
        return negative;
    }

    public Palette textColors() {
        return textPalette;
    }

    public Palette backgroundColors() {
        return background;
    }

    /** The plain theme colour (primary). */
    public int base() {
        return primary.color;
    }

    /**
     * Returns step 2 of the surface ramp, i.e. the surface attribute's colour or its mode
     * fallback.
     */
    public int surface() {
        return surface.color;
    }

    /**
     * Returns the primary text colour from textPalette, not the primary theme colour that base()
     * gives.
     */
    public int primaryColor() {
        return textPalette.color;
    }

    public int textColor() {
        return textPalette.color;
    }

    /**
     * Returns the neutral colour, read from the secondary text colour attribute.
     */
    public int secondaryColor() {
        return neutral.color;
    }

    public int accentColor() {
        return accent.color;
    }

    /** The colour toolbar icons are tinted with: the accent colour. */
    public int tintColor() {
        return accentColor();
    }

    public int onAccentColor() {
        return onAccent;
    }

    public Metrics metrics() {
        return metrics;
    }
}
