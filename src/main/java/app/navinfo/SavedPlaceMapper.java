package app.navinfo;

import java.util.function.Function;

import app.tasks.PlaceCatalog;

/**
 * Kind 0: the saved place a navigation link names by its id (ORDER_TO_SAVED_PLACE_ID_KEY), from the
 * processor's saved places; none (empty) when no saved place has that id.
 */
public final class SavedPlaceMapper implements Function<Object, Object> {
    public final NavigationProcessor processor;
    public final int kind;

    public SavedPlaceMapper(NavigationProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public Object apply(Object placeId) {
        return ((PlaceCatalog) processor.places).store.places.get(Integer.valueOf((String) placeId));
    }
}
