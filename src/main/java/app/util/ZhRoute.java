package app.util;

/** The "zh" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class ZhRoute implements RouteInfo {
    public final int variant;

    public ZhRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "zh";
    }

    @Override
    public int variant() {
        return variant;
    }
}
