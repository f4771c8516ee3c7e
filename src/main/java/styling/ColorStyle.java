package styling;

/**
 * Colors a span of a styled text with one of the theme's text colors.
 */
public final class ColorStyle {
    public final TextColor color;

    public ColorStyle(TextColor color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorStyle && ((ColorStyle) o).color == color;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(color);
    }

    @Override
    public String toString() {
        return "ColorStyle(color=" + color + ")";
    }
}
