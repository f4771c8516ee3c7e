package results;

/** A value stored for later tasks: the settings data that crash reporting waits for. */
public final class ResultPayload {
    public final Object value;

    public ResultPayload(Object value) {
        this.value = value;
    }
}
