package jm;

/**
 * Colors a span of a formatted text with one of the accent colors.
 */
public final class AccentColorStyle {
    public final AccentColor accentColor;

    public AccentColorStyle(AccentColor accentColor) {
        this.accentColor = accentColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccentColorStyle && java.util.Objects.equals(((AccentColorStyle) o).accentColor, accentColor);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(accentColor);
    }

    @Override
    public String toString() {
        return "AccentColorStyle(accentColor=" + accentColor + ")";
    }
}
