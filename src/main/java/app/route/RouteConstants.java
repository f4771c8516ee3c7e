package app.route;

/**
 * Constants of the route model; callers read one to make sure the route classes are loaded
 * before they build route values.
 */
public final class RouteConstants {
    public static final int classTag = 0;
    public static final int VERSION = 1;

    private RouteConstants() {
    }
}
