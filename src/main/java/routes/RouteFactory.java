package routes;

import java.util.function.Supplier;

/**
 * The child route of a screen opened for its result, chosen by kind: 28 the pickup time
 * (preorder) screen. That screen is an activity, started by the launcher passed with the route,
 * so the route gives no child presenter of its own.
 */
public final class RouteFactory implements Supplier<Object> {
    public final int kind;

    public RouteFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
