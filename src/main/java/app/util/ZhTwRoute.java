package app.util;

/** The "zh_TW" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class ZhTwRoute implements RouteInfo {
    public final int variant;

    public ZhTwRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "zh_TW";
    }

    @Override
    public int variant() {
        return variant;
    }
}
