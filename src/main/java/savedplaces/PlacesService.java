package savedplaces;

/** The saved-places service of the session: its store keeps the passenger's saved places. */
public final class PlacesService {
    public final Object store;

    public PlacesService(Object store) {
        this.store = store;
    }
}
