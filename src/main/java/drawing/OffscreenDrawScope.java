package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import border.BorderNode;
import geometry.OffsetMath;
import graphics.AndroidCanvasWrapper;
import graphics.AndroidPath;
import graphics.Colors;

/**
 * A draw scope for drawing into an offscreen bitmap. drawState holds what the current drawing uses
 * (density, layout direction, canvas and size; callers save and restore it around their use),
 * drawContext gives the size, the canvas and the transform of that drawing.
 */
public class OffscreenDrawScope implements DrawTarget {
    public final DrawState drawState = new DrawState();
    public final DrawContext drawContext = new DrawContext();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The current drawing's settings. */
    public static final class DrawState {
        public Object density;
        public Object layoutDirection;
        public AndroidCanvasWrapper canvas;
        /** Width in the high 32 bits and height in the low, as float bits. */
        public long size;
    }

    /** The current drawing's size, canvas and transform. */
    public final class DrawContext {
        public final Transform transform = new Transform();

        public long getSize() {
            return drawState.size;
        }

        public void setSize(long size) {
            drawState.size = size;
        }

        public AndroidCanvasWrapper getCanvas() {
            return drawState.canvas;
        }
    }

    /** Moves and scales what is drawn next on the current canvas. */
    public final class Transform {
        public void translate(float dx, float dy) {
            canvas().translate(dx, dy);
        }

        /** Scales about the pivot (packed like an offset). */
        public void scale(float sx, float sy, long pivot) {
            canvas().scale(sx, sy, OffsetMath.x(pivot), OffsetMath.y(pivot));
        }
    }

    private Canvas canvas() {
        return drawState.canvas.androidCanvas;
    }

    @Override
    public long getSize() {
        return drawState.size;
    }

    @Override
    public long getCenter() {
        return OffsetMath.pack(OffsetMath.x(drawState.size) / 2f, OffsetMath.y(drawState.size) / 2f);
    }

    @Override
    public void drawRect(long color, long size) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Colors.argb(color));
        canvas().drawRect(0f, 0f, OffsetMath.x(size), OffsetMath.y(size), paint);
    }

    @Override
    public void drawPath(Object path, Object brush, float alpha, Object style) {
        paint.reset();
        paint.setAntiAlias(true);
        if (brush instanceof BorderNode.Brush) {
            paint.setColor(Colors.argb(((BorderNode.Brush) brush).color));
        }
        if (alpha >= 0f && alpha < 1f) {
            paint.setAlpha(Math.round(paint.getAlpha() * alpha));
        }
        if (style instanceof StrokeStyle) {
            StrokeStyle stroke = (StrokeStyle) style;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.width);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        Path androidPath = path instanceof AndroidPath ? ((AndroidPath) path).androidPath : (Path) path;
        canvas().drawPath(androidPath, paint);
    }
}
