package app.util;

/** The "nl" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class NlRoute implements RouteInfo {
    public final int variant;

    public NlRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "nl";
    }

    @Override
    public int variant() {
        return variant;
    }
}
