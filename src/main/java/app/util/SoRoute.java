package app.util;

/** The "so" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class SoRoute implements RouteInfo {
    public final int variant;

    public SoRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "so";
    }

    @Override
    public int variant() {
        return variant;
    }
}
