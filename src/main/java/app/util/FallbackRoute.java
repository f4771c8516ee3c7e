package app.util;

/**
 * The table for a role that a language has no own entry for. index tells the languages apart: no
 * two languages share one.
 */
public final class FallbackRoute implements RouteInfo {
    public final int index;

    public FallbackRoute(int index) {
        this.index = index;
    }

    @Override
    public String language() {
        return null;
    }

    @Override
    public int variant() {
        return index;
    }
}
