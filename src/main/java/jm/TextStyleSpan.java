package jm;

/**
 * Sets the text style (size and weight) of a span of a formatted text.
 */
public final class TextStyleSpan {
    public final TextStyle textStyle;

    public TextStyleSpan(TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextStyleSpan && java.util.Objects.equals(((TextStyleSpan) o).textStyle, textStyle);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(textStyle);
    }

    @Override
    public String toString() {
        return "TextStyleSpan(textStyle=" + textStyle + ")";
    }
}
