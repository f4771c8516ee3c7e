package imaging;

/**
 * One camera frame taken from an image reader; closing it gives its buffer back to the reader.
 */
public interface ImageFrame extends AutoCloseable {
    @Override
    void close();
}
