package api;

/** A place near the user (for example an airport gate) that can be picked as a stop. */
public class NearbyPlace {
    public final String id;

    public NearbyPlace(String id) {
        this.id = id;
    }
}
