package app.mapview;

import android.graphics.drawable.LayerDrawable;

/**
 * Asks the icon registry for a marker image drawn from a layered drawable in one colour; name
 * identifies the image in the cache.
 */
public final class LayerRequest {
    public final int color;
    public final LayerDrawable drawable;
    public final String name;

    public LayerRequest(int color, LayerDrawable drawable, String name) {
        this.color = color;
        this.drawable = drawable;
        this.name = name;
    }
}
