package app.util;

/** The "km" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class KmRoute implements RouteInfo {
    public final int variant;

    public KmRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "km";
    }

    @Override
    public int variant() {
        return variant;
    }
}
