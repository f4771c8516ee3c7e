package app.util;

/** The "pt" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class PtRoute implements RouteInfo {
    public final int variant;

    public PtRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "pt";
    }

    @Override
    public int variant() {
        return variant;
    }
}
