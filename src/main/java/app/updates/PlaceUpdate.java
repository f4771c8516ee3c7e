package app.updates;

/** A new rank for a saved place, by the place's id. */
public final class PlaceUpdate {
    public final int placeId;
    public final Integer rank;

    public PlaceUpdate(int placeId, Integer rank) {
        this.placeId = placeId;
        this.rank = rank;
    }
}
