/*
 * Mutable state of one animation that Aggregator.advanceFrame updates each frame: it sets
 * lastFrameTimeNanos, fills a null velocity from the source, and clears running when speed is
 * zero, after which the end state is told.
 */
package app.dispatch3;

/** A running animation's state, advanced once per frame. */
public final class FrameState {
    public final Object key;
    public final Object converter;
    public ValueVector value;
    public final long startTimeNanos;
    public ValueVector velocity;
    public long lastFrameTimeNanos;
    public final Object onCancel;
    public boolean running = true;

    public FrameState(Object key, Object converter, ValueVector value, long startTimeNanos, ValueVector velocity,
            long lastFrameTimeNanos, Object onCancel) {
        this.key = key;
        this.converter = converter;
        this.value = value;
        this.startTimeNanos = startTimeNanos;
        this.velocity = velocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.onCancel = onCancel;
    }
}
