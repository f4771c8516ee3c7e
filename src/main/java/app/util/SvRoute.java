package app.util;

/** The "sv" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class SvRoute implements RouteInfo {
    public final int variant;

    public SvRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "sv";
    }

    @Override
    public int variant() {
        return variant;
    }
}
