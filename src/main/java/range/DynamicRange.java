package range;

/**
 * A camera dynamic range: an encoding and a bit depth. Encoding 0 is unspecified, 1 is SDR, 2 is
 * "some HDR"; higher values are specific HDR formats. Bit depth 0 is unspecified.
 */
public final class DynamicRange {
    public final int encoding;
    public final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    /** True when both the encoding and the bit depth are concrete. */
    public boolean isFullySpecified() {
        return encoding != 0 && encoding != 2 && bitDepth != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DynamicRange)) {
            return false;
        }
        DynamicRange other = (DynamicRange) o;
        return encoding == other.encoding && bitDepth == other.bitDepth;
    }

    @Override
    public int hashCode() {
        return encoding * 1000003 ^ bitDepth;
    }

    @Override
    public String toString() {
        return "DynamicRange@" + Integer.toHexString(System.identityHashCode(this))
                + "{encoding=" + encoding + ", bitDepth=" + bitDepth + "}";
    }
}
