package app.util;

/** The "fi" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class FiRoute implements RouteInfo {
    public final int variant;

    public FiRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "fi";
    }

    @Override
    public int variant() {
        return variant;
    }
}
