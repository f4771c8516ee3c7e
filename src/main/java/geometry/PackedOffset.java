package geometry;

/** A 2D offset as one value: x's float bits in the high 32 bits and y's in the low 32 bits. */
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedOffset && ((PackedOffset) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return "Offset(" + OffsetMath.x(packed) + ", " + OffsetMath.y(packed) + ")";
    }
}
