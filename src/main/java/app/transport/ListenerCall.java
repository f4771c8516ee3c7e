package app.transport;

import app.endpoint.Endpoint;
import java.util.function.Consumer;

/**
 * Tells one connection listener of an event about an endpoint; the kind names the event: 4
 * verified, 5 communication established, 6 lost, 7 connect failed, 8 closed, 9 connecting and 10
 * connection error.
 */
public final class ListenerCall implements Consumer<Object> {
    public final Endpoint endpoint;
    public final int kind;

    public ListenerCall(Endpoint endpoint, int kind) {
        this.endpoint = endpoint;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        ConnectionListener target = (ConnectionListener) listener;
        switch (kind) {
            case 4:
                target.onConnectionVerified(endpoint);
                return;
            case 5:
                target.onCommunicationEstablished(endpoint);
                return;
            case 6:
                target.onConnectionLost(endpoint);
                return;
            case 7:
                target.onConnectFailed(endpoint);
                return;
            case 8:
                target.onConnectionClosed(endpoint);
                return;
            case 9:
                target.onConnecting(endpoint);
                return;
            default:
                target.onConnectionError(endpoint);
        }
    }
}
