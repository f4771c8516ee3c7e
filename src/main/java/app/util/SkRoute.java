package app.util;

/** The "sk" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class SkRoute implements RouteInfo {
    public final int variant;

    public SkRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "sk";
    }

    @Override
    public int variant() {
        return variant;
    }
}
