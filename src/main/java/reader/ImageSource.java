package reader;

import imaging.ImageFrame;

/** A camera image reader whose listener is told when an image is available. */
public interface ImageSource {
    /** The newest waiting image, dropping older ones; null when none is waiting. */
    AutoCloseable acquireLatestImage();

    /** acquireLatestImage, as a frame. */
    default ImageFrame acquireLatest() {
        return (ImageFrame) acquireLatestImage();
    }
}
