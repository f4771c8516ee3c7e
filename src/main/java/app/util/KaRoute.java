package app.util;

/** The "ka" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class KaRoute implements RouteInfo {
    public final int variant;

    public KaRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "ka";
    }

    @Override
    public int variant() {
        return variant;
    }
}
