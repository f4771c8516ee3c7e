package app.util;

/** The "bg" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class BgRoute implements RouteInfo {
    public final int variant;

    public BgRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "bg";
    }

    @Override
    public int variant() {
        return variant;
    }
}
