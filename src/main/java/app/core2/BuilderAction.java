package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Fills a serial descriptor builder for target. Kind 5 is the descriptor of an object such as
// kotlin.Unit: no elements and no annotations, so the builder is left as it is.
public final class BuilderAction implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public BuilderAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
