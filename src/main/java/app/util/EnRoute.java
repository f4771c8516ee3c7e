package app.util;

/** The "en" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class EnRoute implements RouteInfo {
    public final int variant;

    public EnRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "en";
    }

    @Override
    public int variant() {
        return variant;
    }
}
