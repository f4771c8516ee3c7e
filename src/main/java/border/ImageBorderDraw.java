package border;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The draw step of a border around a generic outline: the border was rendered offscreen into a
 * bitmap (held in bitmapRef once drawn) of bitmapSize (width in the high 32 bits, height in the low),
 * drawn at the outline's bounds with the optional tint. Kept for the draw scope that runs it.
 */
public final class ImageBorderDraw implements Function1<Object, Unit> {
    public final Object bounds;
    public final Object bitmapRef;
    public final long bitmapSize;
    public final Object tint;

    public ImageBorderDraw(Object bounds, Object bitmapRef, long bitmapSize, Object tint) {
        this.bounds = bounds;
        this.bitmapRef = bitmapRef;
        this.bitmapSize = bitmapSize;
        this.tint = tint;
    }

    @Override
    public Unit invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
