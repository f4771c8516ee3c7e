package units;

/**
 * Helpers for sizes in density-independent pixels.
 */
public final class Dps {
    private Dps() {
    }

    /** Whether two sizes are the same; two NaN sizes count as the same. */
    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
