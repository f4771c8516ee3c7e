package app.dispatch3;

/** An animation spec over value vectors: value and velocity at a play time, and the total duration. */
public interface ConfigHolder {

    boolean isFinished();

    ValueVector valueAtTime(long playTimeNanos, ValueVector initialValue, ValueVector targetValue,
            ValueVector initialVelocity);

    ValueVector velocityAtTime(long playTimeNanos, ValueVector initialValue, ValueVector targetValue,
            ValueVector initialVelocity);

    long getDurationNanos(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);
}
