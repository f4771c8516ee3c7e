package events;

/**
 * A message on its way to the server or across the app's bus, with an optional reply target and
 * callback (null when the sender expects nothing back).
 */
public final class Event {
    public final Object payload;
    public final Object replyTo;
    public final Object callback;

    public Event(Object payload, Object replyTo, Object callback) {
        this.payload = payload;
        this.replyTo = replyTo;
        this.callback = callback;
    }

    @Override
    public String toString() {
        return "Event(" + payload + ")";
    }
}
