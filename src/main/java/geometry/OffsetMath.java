package geometry;

/**
 * Arithmetic on 2D offsets packed into a long: the x value's float bits in the high 32 bits and
 * the y value's in the low 32 bits.
 */
public final class OffsetMath {
    private OffsetMath() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /** Component 1 is x, 2 is y. */
    public static float pick(int component, long offset) {
        return component == 1 ? x(offset) : y(offset);
    }

    public static long addOffset(long first, long second) {
        return pack(x(first) + x(second), y(first) + y(second));
    }

    public static long subtractOffset(long first, long second) {
        return pack(x(first) - x(second), y(first) - y(second));
    }

    public static long scaleVector(float factor, long offset) {
        return pack(x(offset) * factor, y(offset) * factor);
    }

    /** The length of the offset. */
    public static float magnitudeOf(long offset) {
        float x = x(offset);
        float y = y(offset);
        return (float) Math.sqrt(x * x + y * y);
    }
}
