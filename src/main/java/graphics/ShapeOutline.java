package graphics;

import android.graphics.Bitmap;

/** Offscreen drawing of shape outlines: the bitmaps an outline is drawn into before it is drawn. */
public final class ShapeOutline {
    private ShapeOutline() {
    }

    /** A new bitmap of the size and config (as in BitmapConfig; hardware falls back to ARGB 8888). */
    public static ImageBitmap createImage(int width, int height, int config) {
        Bitmap.Config androidConfig;
        switch (config) {
            case 1:
                androidConfig = Bitmap.Config.ALPHA_8;
                break;
            case 2:
                androidConfig = Bitmap.Config.RGB_565;
                break;
            case 3:
                androidConfig = Bitmap.Config.RGBA_F16;
                break;
            default:
                androidConfig = Bitmap.Config.ARGB_8888;
                break;
        }
        return new ImageBitmap(Bitmap.createBitmap(width, height, androidConfig));
    }
}
