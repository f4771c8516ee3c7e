package geoservice;

/**
 * The service that finds the addresses of map points for the route being built: the geocoder
 * (a LocationFetcher) that the main screen's route (app.store.Store) looks its map points up with.
 */
public interface GeoService extends app.location.LocationFetcher {
}
