package app.util;

/** The "th" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class ThRoute implements RouteInfo {
    public final int variant;

    public ThRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "th";
    }

    @Override
    public int variant() {
        return variant;
    }
}
