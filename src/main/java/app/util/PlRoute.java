package app.util;

/** The "pl" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class PlRoute implements RouteInfo {
    public final int variant;

    public PlRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "pl";
    }

    @Override
    public int variant() {
        return variant;
    }
}
