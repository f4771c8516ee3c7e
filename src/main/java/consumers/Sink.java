package consumers;

/** Takes the values a stream ends in. */
public interface Sink {
    void accept(Object value);
}
