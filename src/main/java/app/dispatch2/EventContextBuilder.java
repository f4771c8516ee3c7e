package app.dispatch2;

import app.transport.SendPriority;
import ha.EventContext;

/** Collects the parts of an EventContext (backend name, priority, extras) and builds it. */
public final class EventContextBuilder {
    public String backendName;
    public SendPriority priority;
    public byte[] extras;

    public EventContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public EventContext build() {
        return new EventContext(backendName, priority, extras);
    }
}
