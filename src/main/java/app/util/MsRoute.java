package app.util;

/** The "ms" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class MsRoute implements RouteInfo {
    public final int variant;

    public MsRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "ms";
    }

    @Override
    public int variant() {
        return variant;
    }
}
