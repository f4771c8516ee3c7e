package drawables;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import androidx.core.content.ContextCompat;

/** Drawable helpers of the screens. */
public final class Drawables {
    /** Card corner radius in pixels, read from resources once and then shared. */
    public static Float cornerRadius;

    private Drawables() {
    }

    /** The drawable of a resource, or null if it cannot be loaded. */
    public static Drawable get(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** Fills a shape with a left-to-right gradient through the given colors. */
    public static final class LinearShaderFactory extends ShapeDrawable.ShaderFactory {
        private final int[] colors;

        public LinearShaderFactory(int[] colors) {
            this.colors = colors;
        }

        @Override
        public Shader resize(int width, int height) {
            return new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP);
        }
    }
}
