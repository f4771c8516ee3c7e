package camera;

import android.media.Image;

/** One frame from the camera: its image, the image's size and its pixel format. */
public final class CameraFrame {
    public final Image image;
    public final int width;
    public final int height;
    public final int format;

    public CameraFrame(Image image) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.format = image.getFormat();
    }
}
