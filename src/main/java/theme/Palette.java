package theme;

import android.content.Context;

import app.theme.MetricsFactory;

/**
 * Named colours of the app's theme, each resolved against a context's current theme.
 */
public final class Palette {
    /** Text of the toolbar's buttons: the theme colour. */
    public static final ThemeColor toolbarButtonText = new ThemeColor(2);

    private Palette() {
    }

    /** One step of the theme's main tonal palette (0 lightest, 2 the theme colour, 9 darkest). */
    public static final class ThemeColor {
        public final int index;

        public ThemeColor(int index) {
            this.index = index;
        }

        public int resolve(Context context) {
            return MetricsFactory.from(context).palette.color(index);
        }
    }
}
