package app.util;

/** The "ro" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class RoRoute implements RouteInfo {
    public final int variant;

    public RoRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "ro";
    }

    @Override
    public int variant() {
        return variant;
    }
}
