package jm;

/**
 * Underlines a span of a formatted text.
 */
public final class UnderlineStyle {
    public static final UnderlineStyle INSTANCE = new UnderlineStyle();

    private UnderlineStyle() {
    }

    @Override
    public String toString() {
        return "UnderlineStyle";
    }
}
