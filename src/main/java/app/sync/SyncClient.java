package app.sync;

import app.transport.TransportImpl;

/** Sends the app's sync messages to the server over the session transport. */
public final class SyncClient {
    public final TransportImpl transport;

    public SyncClient(TransportImpl transport) {
        this.transport = transport;
    }
}
