package camera;

import android.media.Image;

/** One frame from the camera: its image, the image's size and its pixel format. */
public final class CameraFrame {
    public final Image image;
    public final int width;
    public final int height;
    public final int format;
    public final Info imageInfo;

    public CameraFrame(Image image) {
        this(image, 0);
    }

    public CameraFrame(Image image, int rotationDegrees) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.format = image.getFormat();
        this.imageInfo = new Info(rotationDegrees);
    }

    /** Closes the image; its planes can't be read after this. */
    public void close() {
        image.close();
    }

    /** What the camera tells about a frame: how far it is turned from upright. */
    public static final class Info {
        public final int rotationDegrees;

        public Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }
    }
}
