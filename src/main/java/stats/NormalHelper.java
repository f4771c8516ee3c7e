package stats;

/**
 * Constants for normal-distribution maths.
 */
public final class NormalHelper {
    public static final double SQRT2 = Math.sqrt(2.0);
}
