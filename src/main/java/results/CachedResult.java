package results;

/** A result kept from an earlier run, handed out again as it is. */
public final class CachedResult {
    public final Object value;

    public CachedResult(Object value) {
        this.value = value;
    }
}
