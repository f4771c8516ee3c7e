package sources;

/** An object that publishes events; it is registered with an ObservableRegistry to be observed. */
public interface EventSource {
}
