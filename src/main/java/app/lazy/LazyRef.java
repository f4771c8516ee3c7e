package app.lazy;

/**
 * A reference whose value is filled in later by its owner (null until then).
 */
public class LazyRef {
    public Object value;

    public LazyRef() {
    }

    public LazyRef(Object value) {
        this.value = value;
    }
}
