package r3;

/** Builds text ranges packed in a long: start in the upper 32 bits, end in the lower. */
public final class z_2 {
    private z_2() {
    }

    /** The range from start to end; both must be non-negative. */
    public static long b(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
