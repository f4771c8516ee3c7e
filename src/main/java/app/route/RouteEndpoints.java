/*
 * Pairs a route's start and end as untyped values that compare by both ends, so two pairs built
 * from equal places are equal.
 */
package app.route;

/**
 * The two ends of a route: where it starts and where it ends.
 */
public class RouteEndpoints {
    public final Object source;
    public final Object destination;

    public RouteEndpoints(Object source, Object destination) {
        this.source = source;
        this.destination = destination;
    }

    @Override
    public boolean equals(Object other) {
        // Subclass instances pass this check, so they compare by the two ends alone.
        if (!(other instanceof RouteEndpoints)) {
            return false;
        }
        RouteEndpoints that = (RouteEndpoints) other;
        return java.util.Objects.equals(source, that.source) && java.util.Objects.equals(destination, that.destination);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal pairs hash alike; either end
        // may be null.
        return java.util.Objects.hash(source, destination);
    }
}
