package app.util;

/** The "tr" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class TrRoute implements RouteInfo {
    public final int variant;

    public TrRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "tr";
    }

    @Override
    public int variant() {
        return variant;
    }
}
