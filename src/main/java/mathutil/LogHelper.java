package mathutil;

/**
 * Natural logarithm; the second argument (an optional precision hint) is ignored.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static double log(double value, Object hint) {
        return Math.log(value);
    }
}
