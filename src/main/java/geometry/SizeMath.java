package geometry;

/** Helpers on a size packed in a long: width's float bits in the high 32 bits, height's in the low. */
public final class SizeMath {
    private SizeMath() {
    }

    /** The smaller of |width| and |height|. */
    public static float minDimension(long packedSize) {
        float width = Float.intBitsToFloat((int) (packedSize >> 32));
        float height = Float.intBitsToFloat((int) (packedSize & 0xffffffffL));
        return Math.min(Math.abs(width), Math.abs(height));
    }
}
