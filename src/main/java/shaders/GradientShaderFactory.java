package shaders;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Shader of a drawable's background: a linear gradient through the colours that always spans
 * the current bounds. Kind 0 runs top to bottom, kind 1 left to right.
 */
public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int kind;
    public final int[] colors;

    public GradientShaderFactory(int kind, int[] colors) {
        this.kind = kind;
        this.colors = colors;
    }

    public GradientShaderFactory(int[] colors) {
        this(0, colors);
    }

    @Override
    public Shader resize(int width, int height) {
        if (kind == 1) {
            return new LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP);
        }
        return new LinearGradient(0f, 0f, 0f, height, colors, null, Shader.TileMode.CLAMP);
    }
}
