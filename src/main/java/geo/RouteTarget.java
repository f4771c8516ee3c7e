package geo;

/** Where a route goes: the destination a route selector draws the route to. */
public interface RouteTarget {
}
