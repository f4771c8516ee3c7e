package endpoints;

import app.endpoint.Endpoint;

/** One connection-trace event: what happened (an EndpointEventType constant) and to which endpoint. */
public final class EndpointEvent {
    public final Enum type;
    public final Endpoint endpoint;

    public EndpointEvent(Enum type, Endpoint endpoint) {
        this.type = type;
        this.endpoint = endpoint;
    }

    @Override
    public String toString() {
        return type + " " + endpoint;
    }
}
