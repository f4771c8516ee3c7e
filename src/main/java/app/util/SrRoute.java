package app.util;

/** The "sr" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class SrRoute implements RouteInfo {
    public final int variant;

    public SrRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "sr";
    }

    @Override
    public int variant() {
        return variant;
    }
}
