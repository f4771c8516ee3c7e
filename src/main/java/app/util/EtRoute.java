package app.util;

/** The "et" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class EtRoute implements RouteInfo {
    public final int variant;

    public EtRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "et";
    }

    @Override
    public int variant() {
        return variant;
    }
}
