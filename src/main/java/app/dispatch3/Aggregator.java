package app.dispatch3;

import kotlin.jvm.functions.Function1;

/** Shared animation helpers: the per-frame step of a running animation and the arc sample table. */
public final class Aggregator {
    /** Cumulative arc lengths of a quarter ellipse, one entry per degree (0..90). */
    public static final float[] sampleTable = new float[91];

    private Aggregator() {
    }

    /**
     * Advances state to frameTimeNanos and hands it to onUpdate. A zero speed (animations off)
     * ends the animation at once.
     */
    public static void advanceFrame(FrameState state, long frameTimeNanos, float speed, AnimationSource source,
            AnimationEndState scope, Function1 onUpdate) {
        state.lastFrameTimeNanos = frameTimeNanos;
        if (state.velocity == null) {
            state.velocity = source.initialVelocity();
        }
        if (speed == 0f) {
            state.running = false;
        }
        onUpdate.invoke(state);
        if (!state.running) {
            scope.onEnd();
        }
    }
}
