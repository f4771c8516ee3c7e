package app.units;

/**
 * A width and a height packed into one long (width in the high 32 bits), as an object.
 */
public final class IntPairValue {
    public final long packedValue;

    public IntPairValue(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntPairValue && ((IntPairValue) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
