package state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A draw step that only draws the node's own content (kind 2: a border with nothing to draw).
 * Kept for the draw scope that runs it.
 */
public final class DrawContentLambda implements Function1<Object, Unit> {
    public final int kind;

    public DrawContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
