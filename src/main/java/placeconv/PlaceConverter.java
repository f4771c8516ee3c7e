package placeconv;

import java.util.ArrayList;
import java.util.List;

/** Copies the places out of a place buffer into a plain list, so the buffer can be released after. */
public final class PlaceConverter {
    private PlaceConverter() {
    }

    public static List<Object> toPlaces(Iterable<?> buffer) {
        List<Object> places = new ArrayList<>();
        for (Object place : buffer) {
            places.add(place);
        }
        return places;
    }
}
