package app.repository;

import app.location.LocationFetcher;

/** Where the session's locations come from: it holds the fetcher that gets them. */
public final class LocationRepository {
    public final LocationFetcher fetcher;

    public LocationRepository(LocationFetcher fetcher) {
        this.fetcher = fetcher;
    }
}
