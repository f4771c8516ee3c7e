package app.features;

/** One feature entry of a ride: the value it carries. */
public final class Feature {
    public final Object value;

    public Feature(Object value) {
        this.value = value;
    }
}
