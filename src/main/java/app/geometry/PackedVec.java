package app.geometry;

/** A 2D vector kept as one long: the float bits of x in the high half, of y in the low half. */
public final class PackedVec {
    public final long packedValue;

    public PackedVec(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedVec && ((PackedVec) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
