package app.dispatch3;

/** The float animation of each dimension of an animated vector, by index. */
public interface p_2 {
    Spec get(int index);

    /** A float animation from start to end with a start velocity. */
    interface Spec {
        /** The velocity at the end. */
        float d(float start, float end, float startVelocity);

        /** The value after playTimeNanos. */
        float e(long playTimeNanos, float start, float end, float startVelocity);

        /** The velocity after playTimeNanos. */
        float b(long playTimeNanos, float start, float end, float startVelocity);

        /** How long it runs, in nanoseconds. */
        long c(float start, float end, float startVelocity);
    }
}
