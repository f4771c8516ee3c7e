package graphics;

import android.graphics.Bitmap;

/** A bitmap to draw into and draw: the Android bitmap and its config as a number. */
public final class ImageBitmap {
    public final Bitmap androidBitmap;

    public ImageBitmap(Bitmap androidBitmap) {
        this.androidBitmap = androidBitmap;
    }

    /** The config: 0 ARGB 8888, 1 alpha 8, 2 RGB 565, 3 RGBA F16, 4 hardware. */
    public int getConfig() {
        Bitmap.Config config = androidBitmap.getConfig();
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        if (config == Bitmap.Config.RGBA_F16) {
            return 3;
        }
        if (config == Bitmap.Config.HARDWARE) {
            return 4;
        }
        return 0;
    }
}
