package app.mapview;

import android.graphics.Bitmap;

/**
 * A marker image: the bitmap, its size, and the anchor (as fractions of width and height) that
 * sits on the marker's position.
 */
public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final int density;
    public float anchorX = 0.5f;
    public float anchorY = 1f;

    public BitmapDescriptor(Bitmap bitmap) {
        this(bitmap, 0);
    }

    /** density 0 keeps the bitmap's own density. */
    public BitmapDescriptor(Bitmap bitmap, int density) {
        this.bitmap = bitmap;
        this.density = density;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
