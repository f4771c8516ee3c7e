package app.util;

/** The "hu" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class HuRoute implements RouteInfo {
    public final int variant;

    public HuRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "hu";
    }

    @Override
    public int variant() {
        return variant;
    }
}
