package app.util;

/** The "ru" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class RuRoute implements RouteInfo {
    public final int variant;

    public RuRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "ru";
    }

    @Override
    public int variant() {
        return variant;
    }
}
