package placesapi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The places of a nearby-places answer; release frees them once they have been copied out. */
public final class PlaceBuffer implements Iterable<Object> {
    private final List<Object> places;

    public PlaceBuffer(List<?> places) {
        this.places = new ArrayList<>(places);
    }

    @Override
    public Iterator<Object> iterator() {
        return places.iterator();
    }

    public void release() {
        places.clear();
    }
}
