package border;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The draw step of a border around a rectangle: the rect at topLeft (packed x, y) of rectSize
 * (packed width, height), with the brush, filled or stroked by style. Kept for the draw scope that
 * runs it.
 */
public final class RectBorderDraw implements Function1<Object, Unit> {
    public final Object brush;
    public final long topLeft;
    public final long rectSize;
    public final Object style;

    public RectBorderDraw(Object brush, long topLeft, long rectSize, Object style) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.rectSize = rectSize;
        this.style = style;
    }

    @Override
    public Unit invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
