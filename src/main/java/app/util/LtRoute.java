package app.util;

/** The "lt" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class LtRoute implements RouteInfo {
    public final int variant;

    public LtRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "lt";
    }

    @Override
    public int variant() {
        return variant;
    }
}
