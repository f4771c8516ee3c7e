/*
 * Route features to avoid, each with a fixed int code.
 */
package app.message;

public enum RouteAvoidance
{
    TOLLS(1),
    HIGHWAYS(2),
    FERRIES(3);

    public final int code;

    RouteAvoidance(final int code)
    {
        this.code = code;
    }
}
