package app.util;

/** The "sq" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class SqRoute implements RouteInfo {
    public final int variant;

    public SqRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "sq";
    }

    @Override
    public int variant() {
        return variant;
    }
}
