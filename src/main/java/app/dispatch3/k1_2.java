package app.dispatch3;

/**
 * An animation over a vector of float components (o_2): each method takes the start and end values
 * and the start velocity.
 */
public interface k1_2 {
    /** The velocity at the end. */
    o_2 m(o_2 start, o_2 end, o_2 startVelocity);

    /** The value after playTimeNanos. */
    o_2 t(long playTimeNanos, o_2 start, o_2 end, o_2 startVelocity);

    /** The velocity after playTimeNanos. */
    o_2 v(long playTimeNanos, o_2 start, o_2 end, o_2 startVelocity);

    /** How long it runs, in nanoseconds. */
    long w(o_2 start, o_2 end, o_2 startVelocity);
}
