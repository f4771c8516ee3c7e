package app.util;

/** The "id" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class IdRoute implements RouteInfo {
    public final int variant;

    public IdRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "id";
    }

    @Override
    public int variant() {
        return variant;
    }
}
