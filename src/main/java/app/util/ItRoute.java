package app.util;

/** The "it" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class ItRoute implements RouteInfo {
    public final int variant;

    public ItRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "it";
    }

    @Override
    public int variant() {
        return variant;
    }
}
