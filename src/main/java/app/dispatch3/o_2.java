package app.dispatch3;

/** A vector of float components that an animation moves: one value per dimension. */
public class o_2 {
    private final float[] values;

    public o_2(int size) {
        values = new float[size];
    }

    /** The value of dimension i. */
    public float a(int i) {
        return values[i];
    }

    /** The number of dimensions. */
    public int b() {
        return values.length;
    }

    /** A new vector of the same size, all zero. */
    public o_2 c() {
        return new o_2(values.length);
    }

    /** Sets the value of dimension i. */
    public void e(int i, float value) {
        values[i] = value;
    }
}
