package api;

import app.places.PlaceType;

/**
 * A place the user saved: its id with the place service, its details once fetched, and its
 * type (home, work...) until the title for that type has been given.
 */
public class SavedPlace {
    public String placeId;
    public Object details;
    public PlaceType type;
    public String title;

    public SavedPlace() {
    }

    public SavedPlace(String placeId, PlaceType type, String title) {
        this.placeId = placeId;
        this.type = type;
        this.title = title;
    }
}
