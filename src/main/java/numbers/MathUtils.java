package numbers;

/**
 * Number helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** The value, raised to min or lowered to max when it lies outside [min, max]. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
