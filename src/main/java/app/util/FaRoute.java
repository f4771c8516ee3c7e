package app.util;

/** The "fa" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class FaRoute implements RouteInfo {
    public final int variant;

    public FaRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "fa";
    }

    @Override
    public int variant() {
        return variant;
    }
}
