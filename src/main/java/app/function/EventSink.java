package app.function;

/** Takes the events of a ride event pipeline, one at a time. */
public interface EventSink {
    void accept(Object event);
}
