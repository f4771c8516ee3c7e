package compat;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import androidx.core.widget.ImageViewCompat;

/**
 * Tints an image view on every API level.
 */
public final class ImageViewTint {
    private ImageViewTint() {
    }

    public static void setTintList(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
