package ha;

import app.transport.SendPriority;

/**
 * Where a stored event goes: the backend's name, the priority it is sent with and the backend's
 * extra data (raw bytes, may be null). Made through builder().
 */
public final class EventContext {
    public final String backendName;
    public final SendPriority priority;
    public final byte[] extras;

    public EventContext(String backendName, SendPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static app.dispatch2.EventContextBuilder builder() {
        return new app.dispatch2.EventContextBuilder();
    }
}
