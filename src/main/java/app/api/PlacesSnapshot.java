package app.api;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's saved places as cached under "<userId>_global_places", read back at start. */
public final class PlacesSnapshot implements Serializable {
    public ArrayList places;

    public PlacesSnapshot(ArrayList places) {
        this.places = places;
    }
}
