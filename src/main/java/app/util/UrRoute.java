package app.util;

/** The "ur" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class UrRoute implements RouteInfo {
    public final int variant;

    public UrRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "ur";
    }

    @Override
    public int variant() {
        return variant;
    }
}
