package models;

/** The model of a chosen place: the place reference it was made from. */
public final class PlaceModel {
    public final Object place;

    public PlaceModel(Object place) {
        this.place = place;
    }
}
