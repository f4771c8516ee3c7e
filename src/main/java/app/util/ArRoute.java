package app.util;

/** The "ar" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class ArRoute implements RouteInfo {
    public final int variant;

    public ArRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "ar";
    }

    @Override
    public int variant() {
        return variant;
    }
}
