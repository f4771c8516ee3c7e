package app.util;

/** The "is" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class IsRoute implements RouteInfo {
    public final int variant;

    public IsRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "is";
    }

    @Override
    public int variant() {
        return variant;
    }
}
