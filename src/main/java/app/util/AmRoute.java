package app.util;

/** The "am" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class AmRoute implements RouteInfo {
    public final int variant;

    public AmRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "am";
    }

    @Override
    public int variant() {
        return variant;
    }
}
