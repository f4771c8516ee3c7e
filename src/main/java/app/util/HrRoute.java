package app.util;

/** The "hr" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class HrRoute implements RouteInfo {
    public final int variant;

    public HrRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "hr";
    }

    @Override
    public int variant() {
        return variant;
    }
}
