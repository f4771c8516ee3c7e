package app.util;

/** The "ja" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class JaRoute implements RouteInfo {
    public final int variant;

    public JaRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "ja";
    }

    @Override
    public int variant() {
        return variant;
    }
}
