package api;

/** Holds one value for a mapping step to read back. */
public final class LongExtractor {
    public final Object value;

    public LongExtractor(Object value) {
        this.value = value;
    }
}
