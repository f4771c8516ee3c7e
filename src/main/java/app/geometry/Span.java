package app.geometry;

/** A pair of float distances (x and y) packed into one long, x in the high half. */
public final class Span {
    public final long value;

    public Span(long value) {
        this.value = value;
    }

    /** The component-wise sum of two packed pairs, packed the same way. */
    public static long combine(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) + Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) first) + Float.intBitsToFloat((int) second);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
