package app.util;

/** The "my" role table; variant 0 is courier, 1 expert, 2 ride, 3 technician. */
public final class MyRoute implements RouteInfo {
    public final int variant;

    public MyRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public String language() {
        return "my";
    }

    @Override
    public int variant() {
        return variant;
    }
}
