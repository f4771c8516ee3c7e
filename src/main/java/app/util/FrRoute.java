package app.util;

/** The "fr" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class FrRoute implements RouteInfo {
    public final int variant;

    public FrRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "fr";
    }

    @Override
    public int variant() {
        return variant;
    }
}
