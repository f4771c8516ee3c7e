package app.util;

/** The "uk" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class UkRoute implements RouteInfo {
    public final int variant;

    public UkRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "uk";
    }

    @Override
    public int variant() {
        return variant;
    }
}
