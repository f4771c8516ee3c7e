package app.units;

/**
 * Two ints packed into one long (x in the high 32 bits, y in the low), as an object.
 */
public final class IntPairBox {
    public final long packedValue;

    public IntPairBox(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntPairBox && ((IntPairBox) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
