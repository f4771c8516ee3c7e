package app.util;

/** The "ko" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class KoRoute implements RouteInfo {
    public final int variant;

    public KoRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "ko";
    }

    @Override
    public int variant() {
        return variant;
    }
}
