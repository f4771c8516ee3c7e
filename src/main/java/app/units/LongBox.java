package app.units;

/**
 * Two floats packed into one long (the first in the high 32 bits), as an object.
 */
public final class LongBox {
    public final long packedValue;

    public LongBox(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongBox && ((LongBox) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
