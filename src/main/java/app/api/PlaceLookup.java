package app.api;

/** A nearby place whose details are looked up, by the provider's place id. */
public final class PlaceLookup {
    public final String id;

    public PlaceLookup(String id) {
        this.id = id;
    }
}
