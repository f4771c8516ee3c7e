package border;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The draw step of a border around a simple round rect: filled (fillArea) or stroked with style at
 * halfStrokeOffset (packed x, y) in innerSize (packed width, height), with the brush and the corner
 * radius. Kept for the draw scope that runs it.
 */
public final class RoundRectBorderDraw implements Function1<Object, Unit> {
    public final boolean fillArea;
    public final Object brush;
    public final Object cornerRadius;
    public final float halfStroke;
    public final float stroke;
    public final long halfStrokeOffset;
    public final long innerSize;
    public final Object style;

    public RoundRectBorderDraw(boolean fillArea, Object brush, Object cornerRadius, float halfStroke, float stroke,
                               long halfStrokeOffset, long innerSize, Object style) {
        this.fillArea = fillArea;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.stroke = stroke;
        this.halfStrokeOffset = halfStrokeOffset;
        this.innerSize = innerSize;
        this.style = style;
    }

    @Override
    public Unit invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
