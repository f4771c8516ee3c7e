package sources;

/**
 * An image view of a screen: the presenter sets the image it shows.
 */
public interface ImageSource {
    void setValue(Object value);

    /** A request that the view picks an image for this source. */
    interface Request {
    }
}
