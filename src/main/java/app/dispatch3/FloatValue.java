package app.dispatch3;

/** A vector of one float component, as a single animated value is moved. */
public final class FloatValue extends ValueVector {
    public FloatValue(float value) {
        super(value);
    }

    public float getValue() {
        return get(0);
    }
}
