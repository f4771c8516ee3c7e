package app.units;

/**
 * A float value as an object (for animations that need boxed values).
 */
public final class FloatBox {
    public final float value;

    public FloatBox(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FloatBox && Float.compare(((FloatBox) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
