package repos;

/** Takes the analytics events an EventReporter builds, each already serialized for its transport. */
public interface EventSink {
    void send(Object event);
}
