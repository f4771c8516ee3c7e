package app.design;

import android.content.Context;
import android.graphics.Color;

/** Semantic colours of the theme (for now the error colour), resolved per context. */
public final class ThemePalette {
    public static final ThemePalette shared = new ThemePalette();

    /** One resolved colour. */
    public static final class Swatch {
        public final int color;

        public Swatch(int color) {
            this.color = color;
        }
    }

    public static final class Colors {
        public final Swatch error;

        Colors(Swatch error) {
            this.error = error;
        }
    }

    public Colors of(Context context) {
        int error = new ThemeColors.ThemeColor(com.itsmyride.passenger.R.attr.colorError, Color.RED).resolve(context);
        return new Colors(new Swatch(error));
    }
}
