package events;

/** Takes events to be sent to the server. */
public interface EventSink {
    void post(Object event);
}
