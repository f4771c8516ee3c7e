package jm;

/**
 * Colors a span of a formatted text with an ARGB color.
 */
public final class ColorStyle {
    public final int color;

    public ColorStyle(int color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorStyle && ((ColorStyle) o).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }

    @Override
    public String toString() {
        return "ColorStyle(color=" + color + ")";
    }
}
