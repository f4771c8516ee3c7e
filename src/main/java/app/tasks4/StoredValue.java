package app.tasks4;

/** A value kept for later use; get gives it back. */
public final class StoredValue {
    private final Object value;

    public StoredValue(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
