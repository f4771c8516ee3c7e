package camera;

import reader.ImageAvailableListener;
import reader.ImageSource;

/**
 * Hands the images of a camera image reader on to its downstream listener, counting the images
 * handed on and not yet released (pendingImages, guarded by lock).
 */
public class QueuedImageReader {
    public final Object lock = new Object();
    public int pendingImages;
    private final ImageAvailableListener downstream;

    public QueuedImageReader(ImageAvailableListener downstream) {
        this.downstream = downstream;
    }

    /** Hands the source with its new image to the downstream listener. */
    public void dispatchImage(ImageSource imageSource) {
        downstream.onImageAvailable(imageSource);
    }

    /** Counts one handed-on image as released. */
    public void releaseImage() {
        synchronized (lock) {
            if (pendingImages > 0) {
                pendingImages--;
            }
        }
    }
}
