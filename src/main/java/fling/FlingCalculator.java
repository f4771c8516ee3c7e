package fling;

/**
 * Works out how far and how long a fling of a given velocity runs, with the platform's friction
 * model, for a screen of the given density.
 */
public final class FlingCalculator {
    private static final double DECELERATION_RATE = Math.log(0.78) / Math.log(0.9);
    private static final float GRAVITY_EARTH = 9.80665f;
    private static final float INCHES_PER_METER = 39.37f;

    public final float friction;
    private final float physicalCoefficient;

    public FlingCalculator(float friction, float density) {
        this.friction = friction;
        this.physicalCoefficient = GRAVITY_EARTH * INCHES_PER_METER * density * 160f * 0.84f;
    }

    public Info flingInfo(float velocity) {
        double l = FlingSpline.deceleration(velocity, friction * physicalCoefficient);
        double decelMinusOne = DECELERATION_RATE - 1.0;
        float distance = (float) (friction * physicalCoefficient * Math.exp(DECELERATION_RATE / decelMinusOne * l));
        long duration = (long) (1000.0 * Math.exp(l / decelMinusOne));
        return new Info(velocity, distance, duration);
    }

    /** One fling: its start velocity, its distance (unsigned) and its duration in milliseconds. */
    public static final class Info {
        public final float initialVelocity;
        public final float distance;
        public final long duration;

        public Info(float initialVelocity, float distance, long duration) {
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            this.duration = duration;
        }
    }
}
