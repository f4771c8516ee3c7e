package app.util;

/** The "de" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class DeRoute implements RouteInfo {
    public final int variant;

    public DeRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "de";
    }

    @Override
    public int variant() {
        return variant;
    }
}
