package app.util;

/** The "es" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class EsRoute implements RouteInfo {
    public final int variant;

    public EsRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "es";
    }

    @Override
    public int variant() {
        return variant;
    }
}
