package app.collection;

/** One entry of a trip list, holding its trip. */
public final class TripEntry {
    public final Object item;

    public TripEntry(Object item) {
        this.item = item;
    }
}
