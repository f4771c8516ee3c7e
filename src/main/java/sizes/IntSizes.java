package sizes;

/** Helpers on an int size packed in a long: width in the high 32 bits, height in the low. */
public final class IntSizes {
    private IntSizes() {
    }

    /** The same size as a float size: width's and height's float bits, packed the same way. */
    public static long toSize(long packedIntSize) {
        float width = (int) (packedIntSize >> 32);
        float height = (int) (packedIntSize & 0xffffffffL);
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
