package app.request;

import app.protocol.ProtocolMessage;

/** A request queued to the server and not answered yet; inactive once cancelled. */
public class PendingRequest {
    public final ProtocolMessage request;
    private volatile boolean active = true;

    public PendingRequest(ProtocolMessage request) {
        this.request = request;
    }

    public boolean isActive() {
        return active;
    }

    public void cancel() {
        active = false;
    }
}
