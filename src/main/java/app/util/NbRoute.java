package app.util;

/** The "nb" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class NbRoute implements RouteInfo {
    public final int variant;

    public NbRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "nb";
    }

    @Override
    public int variant() {
        return variant;
    }
}
