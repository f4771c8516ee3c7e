package app.util;

/** The "he_IL" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class HeRoute implements RouteInfo {
    public final int variant;

    public HeRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "he_IL";
    }

    @Override
    public int variant() {
        return variant;
    }
}
