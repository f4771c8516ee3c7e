package drawlambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A draw step of a border that fills a shape with its brush: kind 10 a path (a round rect ring),
 * kind 11 a generic outline. Kept for the draw scope that runs it.
 */
public final class DrawLambda implements Function1<Object, Unit> {
    public final int kind;
    public final Object shape;
    public final Object brush;

    public DrawLambda(int kind, Object shape, Object brush) {
        this.kind = kind;
        this.shape = shape;
        this.brush = brush;
    }

    @Override
    public Unit invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
