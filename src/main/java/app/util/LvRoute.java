package app.util;

/** The "lv" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class LvRoute implements RouteInfo {
    public final int variant;

    public LvRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "lv";
    }

    @Override
    public int variant() {
        return variant;
    }
}
