package app.util;

/** The "mn" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class MnRoute implements RouteInfo {
    public final int variant;

    public MnRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "mn";
    }

    @Override
    public int variant() {
        return variant;
    }
}
