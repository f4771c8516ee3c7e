package placesapi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Converts a finished place lookup's result into the value its task gets: the places of a buffer are
 * copied out into a list and the buffer is released; any other result is handed on as it is.
 */
public final class PlaceBufferConverter implements Function<Object, Object> {
    @Override
    public Object apply(Object result) {
        if (!(result instanceof PlaceBuffer)) {
            return result;
        }
        PlaceBuffer buffer = (PlaceBuffer) result;
        List<Object> places = new ArrayList<>();
        for (Object place : buffer) {
            places.add(place);
        }
        buffer.release();
        return places;
    }
}
