package app.mapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws marker images once and keeps them: engine.load turns a ResourceRequest or a LayerRequest
 * into a BitmapDescriptor. The engine needs the app context (init) before resources can be drawn.
 */
public final class IconRegistry {
    public static final Engine engine = new Engine();

    private IconRegistry() {
    }

    public static void init(Context context) {
        engine.context = context.getApplicationContext();
    }

    /** Draws and caches marker images. */
    public static final class Engine {
        private final Map<Object, BitmapDescriptor> cache = new HashMap<>();
        Context context;

        /** The image for the request, or null for an unknown request or before init. */
        public synchronized BitmapDescriptor load(Object request) {
            Object key = request instanceof ResourceRequest ? (Object) ("res:" + ((ResourceRequest) request).resId)
                    : request instanceof LayerRequest ? "layer:" + ((LayerRequest) request).name + ":" + ((LayerRequest) request).color
                    : null;
            if (key == null) {
                return null;
            }
            BitmapDescriptor cached = cache.get(key);
            if (cached != null) {
                return copy(cached);
            }
            Drawable drawable;
            if (request instanceof ResourceRequest) {
                if (context == null) {
                    return null;
                }
                drawable = context.getDrawable(((ResourceRequest) request).resId);
            } else {
                LayerRequest layer = (LayerRequest) request;
                drawable = layer.drawable.mutate();
                drawable.setColorFilter(layer.color, PorterDuff.Mode.SRC_ATOP);
            }
            if (drawable == null) {
                return null;
            }
            BitmapDescriptor icon = new BitmapDescriptor(draw(drawable));
            cache.put(key, icon);
            return copy(icon);
        }

        // Callers set the anchor on what they get, so each gets its own descriptor.
        private static BitmapDescriptor copy(BitmapDescriptor icon) {
            return new BitmapDescriptor(icon.bitmap, icon.density);
        }

        private static Bitmap draw(Drawable drawable) {
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
