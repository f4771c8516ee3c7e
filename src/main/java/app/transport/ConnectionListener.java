/*
 * Callbacks for connection lifecycle events, most carrying the Endpoint concerned;
 * ConnectionEventRelay implements them by forwarding to CommunicationClient listeners.
 */
package app.transport;

import app.endpoint.Endpoint;

public interface ConnectionListener {
    void onConnectionClosed(Endpoint endpoint);

    void onServerTime(long time);

    void onConnecting(Endpoint endpoint);

    void onCommunicationLost();

    void onAllConnectionsClosed();

    void onCommunicationEstablished(Endpoint endpoint);

    void onConnectionError(Endpoint endpoint);

    void onConnectFailed(Endpoint endpoint);

    void onConnectionVerified(Endpoint endpoint);

    void onConnectionLost(Endpoint endpoint);
}
