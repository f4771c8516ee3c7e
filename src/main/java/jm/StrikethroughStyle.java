package jm;

/**
 * Strikes through a span of a formatted text.
 */
public final class StrikethroughStyle {
    public static final StrikethroughStyle INSTANCE = new StrikethroughStyle();

    private StrikethroughStyle() {
    }

    @Override
    public String toString() {
        return "StrikethroughStyle";
    }
}
