package app.api;

/**
 * A reference to a place of an outside place provider: source has the form "provider:id", as in
 * "google:abc".
 */
public final class PlaceReference {
    public String source;

    public PlaceReference() {
    }

    public PlaceReference(String source) {
        this.source = source;
    }
}
