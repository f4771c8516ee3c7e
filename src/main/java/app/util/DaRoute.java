package app.util;

/** The "da" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class DaRoute implements RouteInfo {
    public final int variant;

    public DaRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "da";
    }

    @Override
    public int variant() {
        return variant;
    }
}
