package app.dispatch3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tells the end state that the animation has ended; kind 1 is the frame callback's. */
public final class EndStateCallback implements Function0<Unit> {
    public final AnimationEndState scope;
    public final int kind;

    public EndStateCallback(AnimationEndState scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        scope.onEnd();
        return Unit.INSTANCE;
    }
}
