/*
 * Receives connection events from ClientConnectionManager and forwards each one to the owning
 * CommunicationClient's listeners, wrapping endpoint events in a ListenerCall and the server time
 * in a ServerTimeCall. Some events also update client state (connected, paused, lastTime).
 * Communication loss and establishment also keep ConfigLoader's currentProvider in step with the
 * endpoint that carries communication, publishing on its subject only when that provider actually
 * changes.
 */
package app.transport;

import app.action.EventDispatcher;
import app.config2.ConfigLoader;
import app.endpoint.Endpoint;

import java.util.Objects;
import java.util.Optional;

public final class ConnectionEventRelay implements ConnectionListener {
    public final CommunicationClient client;

    public ConnectionEventRelay(CommunicationClient communicationClient) {
        this.client = communicationClient;
    }

    @Override
    public final void onConnectionClosed(Endpoint endpoint) {
        this.client.notifyListeners(new ListenerCall(endpoint, 8));
    }

    @Override
    public final void onServerTime(long time) {
        CommunicationClient communicationClient = this.client;
        // Stored before listeners run, so a listener reading lastTime sees the new value.
        communicationClient.lastTime = time;
        communicationClient.notifyListeners(new ServerTimeCall(1, time));
    }

    @Override
    public final void onConnecting(Endpoint endpoint) {
        this.client.notifyListeners(new ListenerCall(endpoint, 9));
    }

    @Override
    public final void onCommunicationLost() {
        CommunicationClient communicationClient = this.client;
        communicationClient.connected = false;
        communicationClient.notifyListeners(new EventDispatcher(29));
        ConfigLoader configurator = ConfigLoader.getInstance();
        // Clears the provider and emits an empty Optional only if one was set, so repeated losses
        // produce a single emission.
        if (configurator.currentProvider != null) {
            configurator.currentProvider = null;
            configurator.subject.onNext(Optional.ofNullable(null));
        }
    }

    @Override
    public final void onAllConnectionsClosed() {
        CommunicationClient communicationClient = this.client;
        communicationClient.paused = true;
        // Marks the client paused and passes status 3 to the session manager;
        // onCommunicationEstablished clears paused again.
        communicationClient.callback.setStatus(3);
        communicationClient.notifyListeners(new EventDispatcher(28));
    }

    @Override
    public final void onCommunicationEstablished(Endpoint endpoint) {
        CommunicationClient communicationClient = this.client;
        communicationClient.connected = true;
        communicationClient.paused = false;
        communicationClient.notifyListeners(new ListenerCall(endpoint, 5));
        ConfigLoader configurator = ConfigLoader.getInstance();
        // Objects.equals tolerates a null current provider, so a non-null endpoint is published
        // when none is set. Re-establishing to an equal endpoint publishes nothing.
        if (!Objects.equals(endpoint, configurator.currentProvider)) {
            configurator.currentProvider = endpoint;
            configurator.subject.onNext(Optional.ofNullable(endpoint));
        }
    }

    @Override
    public final void onConnectionError(Endpoint endpoint) {
        this.client.notifyListeners(new ListenerCall(endpoint, 10));
    }

    @Override
    public final void onConnectFailed(Endpoint endpoint) {
        this.client.notifyListeners(new ListenerCall(endpoint, 7));
    }

    @Override
    public final void onConnectionVerified(Endpoint endpoint) {
        this.client.notifyListeners(new ListenerCall(endpoint, 4));
    }

    @Override
    public final void onConnectionLost(Endpoint endpoint) {
        this.client.notifyListeners(new ListenerCall(endpoint, 6));
    }
}
