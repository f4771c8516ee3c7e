package geo;

/**
 * Where a picked point comes from.
 */
public enum PointType {
    ADDRESS_POINT,
    POINT_ON_MAP,
    CURRENT_LOCATION
}
