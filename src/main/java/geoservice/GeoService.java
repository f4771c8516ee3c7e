package geoservice;

/**
 * The service that finds the addresses of map points for the route being built; the route only
 * keeps it for its points.
 */
public interface GeoService {
}
