/*
 * Clamps a double or a float into a closed range, testing the lower bound first.
 */
package mathutil;

/**
 * Clamps numbers into a range.
 */
public final class RangeClamp {
    private RangeClamp() {
    }

    public static double clamp(double value, double min, double max) {
        // If min exceeds max, values below min give min and all others give max.
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
