package app.util;

/** The "rw" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class RwRoute implements RouteInfo {
    public final int variant;

    public RwRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "rw";
    }

    @Override
    public int variant() {
        return variant;
    }
}
