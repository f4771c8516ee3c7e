package richtext;

/** Colors a part's text with one of the theme's colors. */
public final class ThemeColorAttribute {
    /** The theme colors, in the order the formatter maps them. */
    public enum ThemeColor {
        PRIMARY, SECONDARY, TERTIARY
    }

    public final ThemeColor themeColor;

    public ThemeColorAttribute(ThemeColor themeColor) {
        this.themeColor = themeColor;
    }
}
