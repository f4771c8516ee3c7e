package state;

/**
 * One frame of an animated value: valueState holds the current value, rawValue the animation
 * vector it runs to (converted back to a value with the animation's converter).
 */
public final class AnimatedValue {
    public final ValueState valueState;
    public Object rawValue;

    public AnimatedValue(Object value, Object rawValue) {
        this.valueState = new ValueState(value);
        this.rawValue = rawValue;
    }

    /** Holds the current value. */
    public static final class ValueState {
        private Object value;

        public ValueState(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
