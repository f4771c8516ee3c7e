package lifecycle;

/**
 * Something whose contents can be cleared: an image the app shows or sends (app.media.ImageSource,
 * under the name the image keys util.keys.StringKey and TreeMapKey give it).
 */
public interface Clearable extends app.media.ImageSource {
    void clear();

    /** Drops the contents for good: the same as clear. */
    default void release() {
        clear();
    }

    /** A key of an image (an address to load) holds no data of its own. */
    default String readAsDataUri() {
        return null;
    }
}
