package app.function;

/** Takes the ticket keys of a ride event pipeline, one at a time. */
public interface TicketSink {
    void post(Object key);
}
