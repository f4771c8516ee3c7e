package app.di;

import app.api.SearchRequest;
import reactive.Single;

/** The places search service of the place screens: the search session it runs searches through. */
public final class PlaceService {
    public final Session session;

    public PlaceService(Session session) {
        this.session = session;
    }

    /**
     * A place search session: the shortest query it searches for (sessionPeriod), the delay in
     * milliseconds before a typed query is searched, and the search call itself.
     */
    public abstract static class Session {
        public int sessionPeriod;
        public long searchDelay;

        public abstract Single search(SearchRequest request);
    }
}
