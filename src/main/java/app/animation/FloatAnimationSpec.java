package app.animation;

/**
 * A spring animation of one float value: dampingRatio sets how fast it settles (1 settles without
 * bouncing, less bounces), and the value counts as arrived once it and its velocity are within
 * visibilityThreshold of rest.
 */
public final class FloatAnimationSpec implements FloatAnimation {
    /** The spring's stiffness (a medium spring). */
    private static final double STIFFNESS = 1500.0;
    /** The longest a spring is let run, in milliseconds. */
    private static final long MAX_MILLIS = 60_000L;

    public final float dampingRatio;
    public final float visibilityThreshold;

    public FloatAnimationSpec(float dampingRatio, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.visibilityThreshold = visibilityThreshold;
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        double[] state = solve(playTimeNanos / 1_000_000_000.0, initialValue - targetValue, initialVelocity);
        return (float) (targetValue + state[0]);
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return (float) solve(playTimeNanos / 1_000_000_000.0, initialValue - targetValue, initialVelocity)[1];
    }

    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        double x0 = initialValue - targetValue;
        for (long millis = 0; millis < MAX_MILLIS; millis++) {
            double[] state = solve(millis / 1000.0, x0, initialVelocity);
            if (Math.abs(state[0]) < visibilityThreshold && Math.abs(state[1]) < visibilityThreshold) {
                return millis * 1_000_000L;
            }
        }
        return MAX_MILLIS * 1_000_000L;
    }

    /** Displacement from the target and velocity after t seconds, from displacement x0 and velocity v0. */
    private double[] solve(double t, double x0, double v0) {
        double omega = Math.sqrt(STIFFNESS);
        double zeta = dampingRatio;
        if (zeta > 1.0) {
            double root = omega * Math.sqrt(zeta * zeta - 1.0);
            double gammaPlus = -zeta * omega + root;
            double gammaMinus = -zeta * omega - root;
            double b = (gammaMinus * x0 - v0) / (gammaMinus - gammaPlus);
            double a = x0 - b;
            double ePlus = Math.exp(gammaPlus * t);
            double eMinus = Math.exp(gammaMinus * t);
            return new double[]{a * eMinus + b * ePlus, a * gammaMinus * eMinus + b * gammaPlus * ePlus};
        }
        if (zeta == 1.0) {
            double a = x0;
            double b = v0 + omega * x0;
            double decay = Math.exp(-omega * t);
            double x = (a + b * t) * decay;
            return new double[]{x, b * decay - omega * x};
        }
        double dampedFrequency = omega * Math.sqrt(1.0 - zeta * zeta);
        double cosCoefficient = x0;
        double sinCoefficient = (zeta * omega * x0 + v0) / dampedFrequency;
        double decay = Math.exp(-zeta * omega * t);
        double cos = Math.cos(dampedFrequency * t);
        double sin = Math.sin(dampedFrequency * t);
        double x = decay * (cosCoefficient * cos + sinCoefficient * sin);
        double v = -zeta * omega * x
                + decay * dampedFrequency * (sinCoefficient * cos - cosCoefficient * sin);
        return new double[]{x, v};
    }
}
