package app.shortcuts;

import app.data2.EmptyDataSource;
import app.places.suggest.SavedPlace;

/**
 * What publishing the saved-place launcher shortcuts needs: the app's images (for the launcher
 * icon), the app state that holds the application, and the formatter of a place's label.
 */
public final class ShortcutContext {
    public final Images images;
    public final Object state;
    public final PlaceFormatter formatter;

    public ShortcutContext(Images images, Object state, PlaceFormatter formatter) {
        this.images = images;
        this.state = state;
        this.formatter = formatter;
    }

    /** The app's images by name; null when there is none of that name. */
    public interface Images {
        EmptyDataSource find(String name);
    }

    /** The short label of a saved place, as its shortcut shows it. */
    public interface PlaceFormatter {
        CharSequence format(SavedPlace place);
    }
}
