package app.dispatch3;

/**
 * A spring that settles without bouncing (damping ratio 1), run on each component of a vector.
 * stiffness sets how fast it pulls towards the target; a component counts as arrived once its
 * distance and velocity are within its visibility threshold (0.01 for every component when no
 * threshold vector is given).
 */
public final class VectorSpringSpec implements ConfigHolder {
    private static final float DEFAULT_THRESHOLD = 0.01f;
    /** The longest a spring is let run, in milliseconds. */
    private static final long MAX_MILLIS = 60_000L;

    public final float stiffness;
    public final ValueVector visibilityThreshold;

    public VectorSpringSpec(float stiffness, ValueVector visibilityThreshold) {
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /** A spring always comes to rest. */
    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public ValueVector valueAtTime(long playTimeNanos, ValueVector initialValue, ValueVector targetValue,
            ValueVector initialVelocity) {
        ValueVector result = new ValueVector(new float[initialValue.size()]);
        for (int i = 0; i < initialValue.size(); i++) {
            double[] state = solve(playTimeNanos / 1_000_000_000.0,
                    initialValue.get(i) - targetValue.get(i), initialVelocity.get(i));
            result.set(i, (float) (targetValue.get(i) + state[0]));
        }
        return result;
    }

    @Override
    public ValueVector velocityAtTime(long playTimeNanos, ValueVector initialValue, ValueVector targetValue,
            ValueVector initialVelocity) {
        ValueVector result = new ValueVector(new float[initialValue.size()]);
        for (int i = 0; i < initialValue.size(); i++) {
            double[] state = solve(playTimeNanos / 1_000_000_000.0,
                    initialValue.get(i) - targetValue.get(i), initialVelocity.get(i));
            result.set(i, (float) state[1]);
        }
        return result;
    }

    /** The time the slowest component takes to arrive. */
    @Override
    public long getDurationNanos(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        long longest = 0;
        for (int i = 0; i < initialValue.size(); i++) {
            double x0 = initialValue.get(i) - targetValue.get(i);
            float threshold = visibilityThreshold != null ? visibilityThreshold.get(i) : DEFAULT_THRESHOLD;
            long millis = 0;
            while (millis < MAX_MILLIS) {
                double[] state = solve(millis / 1000.0, x0, initialVelocity.get(i));
                if (Math.abs(state[0]) < threshold && Math.abs(state[1]) < threshold) {
                    break;
                }
                millis++;
            }
            longest = Math.max(longest, millis);
        }
        return longest * 1_000_000L;
    }

    /** Distance from the target and velocity after t seconds, from distance x0 and velocity v0. */
    private double[] solve(double t, double x0, double v0) {
        double omega = Math.sqrt(stiffness);
        double b = v0 + omega * x0;
        double decay = Math.exp(-omega * t);
        double x = (x0 + b * t) * decay;
        return new double[]{x, b * decay - omega * x};
    }
}
