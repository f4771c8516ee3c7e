package resolution;

/**
 * What locating the user needs: the permission (and the screen explaining it), the location service turned on, or GPS.
 */
public enum LocationFeature {
    LOCATION_PERMISSION,
    LOCATION_PERMISSION_INFO,
    LOCATION_SERVICE,
    LOCATION_BY_GPS
}
