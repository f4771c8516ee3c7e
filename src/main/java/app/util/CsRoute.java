package app.util;

/** The "cs" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class CsRoute implements RouteInfo {
    public final int variant;

    public CsRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "cs";
    }

    @Override
    public int variant() {
        return variant;
    }
}
