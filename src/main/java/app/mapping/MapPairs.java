package app.mapping;

/** Shared state of the map pairs: marker is read before a pair is made and stays 0. */
public final class MapPairs {
    public static int marker;

    private MapPairs() {
    }
}
