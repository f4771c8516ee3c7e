package scanner;

import android.media.Image;

/** Reads one stride of a camera image plane: kind 0 the row stride, kind 1 the pixel stride. */
public final class PlaneStride {
    public final int kind;

    public PlaneStride(int kind) {
        this.kind = kind;
    }

    public int strideOf(Image.Plane plane) {
        return kind == 0 ? plane.getRowStride() : plane.getPixelStride();
    }
}
