package app.util;

/** The "pt_PT" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class PtPtRoute implements RouteInfo {
    public final int variant;

    public PtPtRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "pt_PT";
    }

    @Override
    public int variant() {
        return variant;
    }
}
