package app.util;

/** The "mk" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class MkRoute implements RouteInfo {
    public final int variant;

    public MkRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "mk";
    }

    @Override
    public int variant() {
        return variant;
    }
}
