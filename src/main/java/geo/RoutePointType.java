package geo;

/**
 * What a point of a route stands for.
 */
public enum RoutePointType {
    LOCATION,
    ADDRESS
}
