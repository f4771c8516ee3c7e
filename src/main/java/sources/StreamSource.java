package sources;

/**
 * A loader paired with the parameter its stream is combined with.
 */
public final class StreamSource {
    /** Loads the stream's first value. */
    public interface Client {
        Object load();
    }

    public final Client client;
    public final Object parameter;

    public StreamSource(Client client, Object parameter) {
        this.client = client;
        this.parameter = parameter;
    }
}
