package icons;

import app.media.ImageSource;

/**
 * The app's icons by name ("ARROW_LEFT", "CROSS", "HIGH_DEMAND" ...); null for a name it does
 * not know.
 */
public interface IconProvider {
    ImageSource get(String name);

    /** The same as get. */
    default ImageSource iconFor(String name) {
        return get(name);
    }
}
