package animation;

import state.LongRecord;

/**
 * The state of a running animation: its current value, its target, the frame time of its last
 * frame (Long.MIN_VALUE before the first) and whether it is running.
 */
public final class AnimationState {
    /** A value cell. */
    public static final class Cell {
        public Object value;

        public Cell(Object value) {
            this.value = value;
        }
    }

    /** The frame time, kept as a state record. */
    public static final class FrameState {
        public final LongRecord firstRecord = new LongRecord(Long.MIN_VALUE);
    }

    public final Cell current;
    public final Cell running = new Cell(Boolean.FALSE);
    public final FrameState frameState = new FrameState();
    private final Object target;

    public AnimationState(Object initial) {
        this.current = new Cell(initial);
        this.target = initial;
    }

    public Object target() {
        return target;
    }
}
