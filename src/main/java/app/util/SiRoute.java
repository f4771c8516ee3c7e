package app.util;

/** The "si" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class SiRoute implements RouteInfo {
    public final int variant;

    public SiRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "si";
    }

    @Override
    public int variant() {
        return variant;
    }
}
