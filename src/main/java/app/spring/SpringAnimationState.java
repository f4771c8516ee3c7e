package app.spring;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * One running spring animation of a property: the value and velocity it has reached, the spring it
 * follows, its bounds and listeners. The frame handler steps it once a frame.
 */
public class SpringAnimationState {
    /** The handler whose frames drive the spring animations; set by whoever runs them. */
    public static FrameAnimationHandler handler;

    public static FrameAnimationHandler getHandler() {
        return handler;
    }

    /** A value and velocity reached by a spring. */
    public static final class MassState {
        public float value;
        public float velocity;
    }

    /** A damped spring pulling towards finalPosition. */
    public static final class Spring {
        public double finalPosition;
        public double naturalFreq = Math.sqrt(1500.0);
        public double dampingRatio = 0.5;
        /** Below these the animation counts as settled. */
        public float valueThreshold = 0.75f;
        public float velocityThreshold = 0.75f * 62.5f;
        private final MassState massState = new MassState();

        public Spring(double finalPosition) {
            this.finalPosition = finalPosition;
        }

        /** The value and velocity deltaT milliseconds after (value, velocity); the state object is reused. */
        public MassState updateValues(double value, double velocity, long deltaT) {
            double t = deltaT / 1000d;
            double x = value - finalPosition;
            double w = naturalFreq;
            double z = dampingRatio;
            double displacement;
            double currentVelocity;
            if (z > 1) {
                // Overdamped.
                double root = w * Math.sqrt(z * z - 1);
                double gammaPlus = -z * w + root;
                double gammaMinus = -z * w - root;
                double coeffB = (gammaMinus * x - velocity) / (gammaMinus - gammaPlus);
                double coeffA = x - coeffB;
                displacement = coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t);
                currentVelocity = coeffA * gammaMinus * Math.exp(gammaMinus * t) + coeffB * gammaPlus * Math.exp(gammaPlus * t);
            } else if (z == 1) {
                // Critically damped.
                double coeffB = velocity + w * x;
                double decay = Math.exp(-w * t);
                displacement = (x + coeffB * t) * decay;
                currentVelocity = (x + coeffB * t) * decay * -w + coeffB * decay;
            } else {
                // Underdamped.
                double dampedFreq = w * Math.sqrt(1 - z * z);
                double sinCoeff = (z * w * x + velocity) / dampedFreq;
                double decay = Math.exp(-z * w * t);
                displacement = decay * (x * Math.cos(dampedFreq * t) + sinCoeff * Math.sin(dampedFreq * t));
                currentVelocity = displacement * -w * z
                        + decay * (-dampedFreq * x * Math.sin(dampedFreq * t) + dampedFreq * sinCoeff * Math.cos(dampedFreq * t));
            }
            massState.value = (float) (displacement + finalPosition);
            massState.velocity = (float) currentVelocity;
            return massState;
        }
    }

    public final Spring spring;
    /** Sets the animated property to a value. */
    public final Consumer<Float> property;
    public float value;
    public float velocity;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    /** A new final position to take at the next frame; Float.MAX_VALUE when none. */
    public float pendingPosition = Float.MAX_VALUE;
    /** Frame time of the last step; 0 before the first frame. */
    public long lastFrameTime;
    public boolean running;
    public boolean endRequested;
    public boolean valueInitialized;
    public final ArrayList<Object> endListeners = new ArrayList<>();

    public SpringAnimationState(Consumer<Float> property, Spring spring) {
        this.property = property;
        this.spring = spring;
    }

    public void setPropertyValue(float value) {
        property.accept(value);
    }
}
