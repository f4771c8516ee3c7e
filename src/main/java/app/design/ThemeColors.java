/*
 * Resolves theme colour attributes against a Context's theme, falling back to a fixed colour when
 * the theme does not define the attribute. ThemeColor does the lookup, and the shared static
 * instances, SwitchColors and Palette all go through its resolve. Palette holds one context and
 * resolves each colour on every call rather than caching it. Nothing here keeps mutable state.
 */
package app.design;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * Colours taken from the current theme by attribute, so views follow the light or dark theme.
 */
public final class ThemeColors {
    /** One theme colour attribute, resolved against a context's theme. */
    public static final class ThemeColor {
        public final int attr;
        public final int fallback;

        public ThemeColor(int attr, int fallback) {
            this.attr = attr;
            this.fallback = fallback;
        }

        public ColorStateList colorStateList(Context context) {
            // Only one attribute is requested, so index 0 in the reads below always refers to
            // attr.
            TypedArray a = context.obtainStyledAttributes(new int[] {attr});
            try {
                ColorStateList list = a.getColorStateList(0);
                // getColorStateList gives null when the theme has no value for attr, so the
                // fallback is wrapped as a single-colour list and callers never receive null.
                return list != null ? list : ColorStateList.valueOf(fallback);
            } finally {
                // The finally block hands the TypedArray back even if the read throws.
                a.recycle();
            }
        }

        public int resolve(Context context) {
            // The default colour is the one used when no state matches; for example, a theme
            // without textColorPrimary yields Color.BLACK here.
            return colorStateList(context).getDefaultColor();
        }

        public int textColor(Context context) {
            return resolve(context);
        }

        public int getColor(Context context) {
            return resolve(context);
        }
    }

    public static final ThemeColor text = new ThemeColor(android.R.attr.textColorPrimary, Color.BLACK);
    /**
     * These three fields and text are one instance, so identity comparisons between them hold.
     */
    public static final ThemeColor textColorPrimary = text;
    public static final ThemeColor DEFAULT_TEXT = text;
    public static final ThemeColor colorProvider = text;
    /**
     * Reads the accent attribute, with black when the theme leaves it unset.
     */
    public static final ThemeColor buttonText = new ThemeColor(android.R.attr.colorAccent, Color.BLACK);

    /** Track and thumb tints of a switch: accent when checked, the control colour otherwise. */
    public static final class SwitchColors {
        public ColorStateList trackTint(Context context) {
            // The unchecked colour is looked up anew on each call from colorControlNormal, with
            // gray as the fallback.
            return checkedList(buttonText.resolve(context), new ThemeColor(android.R.attr.colorControlNormal, Color.GRAY).resolve(context));
        }

        public ColorStateList thumbTint(Context context) {
            // The thumb is white in both states.
            return checkedList(Color.WHITE, Color.WHITE);
        }

        private static ColorStateList checkedList(int checked, int unchecked) {
            // ColorStateList takes the first state set that matches, and the empty set matches
            // anything, so it must stay last or checked views would never get the checked colour.
            return new ColorStateList(
                    new int[][] {new int[] {android.R.attr.state_checked}, new int[0]},
                    new int[] {checked, unchecked});
        }
    }

    public static final class Colors {
        public final SwitchColors switchColors = new SwitchColors();
    }

    public static final Colors instance = new Colors();

    /** The theme's palette: primary, secondary and numbered accent colours. */
    public static final class Palette {
        public final Palette palette = this;
        private final Context context;

        /**
         * Package-private, so callers get a Palette through from(context).
         */
        Palette(Context context) {
            this.context = context;
        }

        public int primaryColor() {
            return text.resolve(context);
        }

        public int secondaryColor() {
            return new ThemeColor(android.R.attr.textColorSecondary, Color.GRAY).resolve(context);
        }

        /** Numbered colours: 0 primary text, 1 secondary text, 2 accent, 3 primary; others accent. */
        public int color(int index) {
            // For example, color(3) reads colorPrimary, while color(2) and color(7) both fall
            // through to the accent colour.
            switch (index) {
                case 0:
                    return primaryColor();
                case 1:
                    return secondaryColor();
                case 3:
                    return new ThemeColor(android.R.attr.colorPrimary, Color.BLACK).resolve(context);
                default:
                    return buttonText.resolve(context);
            }
        }
    }

    public static Palette from(Context context) {
        // A new Palette is built on each call and holds the given context.
        return new Palette(context);
    }
}
