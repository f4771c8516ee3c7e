package app.util;

/** The "el" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class ElRoute implements RouteInfo {
    public final int variant;

    public ElRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "el";
    }

    @Override
    public int variant() {
        return variant;
    }
}
