package reactive.functions;

/** Takes each value of a stream, for its side effect. */
public interface Handler {
    void accept(Object value);
}
