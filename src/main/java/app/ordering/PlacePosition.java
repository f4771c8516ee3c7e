package app.ordering;

/** Where a saved place stands in the user's order of places (1 for the first). */
public final class PlacePosition {
    public final Object placeId;
    public final int position;

    public PlacePosition(Object placeId, int position) {
        this.placeId = placeId;
        this.position = position;
    }
}
