package richtext;

/** Sets a part's text appearance to one of the design's text styles. */
public final class TextStyleAttribute {
    /** The text styles, in the order the formatter maps them to appearances. */
    public enum Style {
        H1, H2, H3, B1, P1, C1, C2, T2
    }

    public final Style style;

    public TextStyleAttribute(Style style) {
        this.style = style;
    }
}
