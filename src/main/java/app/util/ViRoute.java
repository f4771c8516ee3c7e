package app.util;

/** The "vi" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class ViRoute implements RouteInfo {
    public final int variant;

    public ViRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "vi";
    }

    @Override
    public int variant() {
        return variant;
    }
}
