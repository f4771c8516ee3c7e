package app.geometry;

/** A 2D size kept as one long: the float bits of x in the high half, of y in the low half. */
public final class PackedVecBox {
    public final long packedValue;

    public PackedVecBox(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedVecBox && ((PackedVecBox) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
