package app.gestures;

/** A packed long value (such as an offset: x and y floats in one long) boxed as an object. */
public final class WrappedLong {
    public final long value;

    public WrappedLong(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WrappedLong && ((WrappedLong) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
