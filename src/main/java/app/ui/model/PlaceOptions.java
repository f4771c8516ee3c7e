package app.ui.model;

import java.util.ArrayList;
import java.util.Collection;

/** What a places list offers: the kinds of place it may add (types) and the saved places. */
public final class PlaceOptions {
    public final ArrayList<?> types;
    public final Collection<?> places;

    public PlaceOptions(ArrayList<?> types, Collection<?> places) {
        this.types = types;
        this.places = places;
    }
}
