/*
 * Holds float components that are read and written by index and compared and hashed by value.
 */
package app.dispatch3;

/** A fixed number of float components that an animation moves together. */
public class ValueVector {
    private final float[] values;

    public ValueVector(float... values) {
        // Cloning separates this vector from the caller's array, so set changes only this copy.
        this.values = values.clone();
    }

    public int size() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    @Override
    public boolean equals(Object other) {
        // A Vec2 and a plain vector with the same components count as equal.
        return other instanceof ValueVector && java.util.Arrays.equals(((ValueVector) other).values, values);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(values);
    }
}
