/*
 * Gives empty bodies for every ConnectionListener callback plus five client lifecycle hooks, so a
 * listener overrides only what it needs. CommunicationClient.notifyListeners casts each registered
 * listener to this type, so every registered listener has to extend it.
 */
package app.transport;

import app.endpoint.Endpoint;

public abstract class ConnectionListenerAdapter implements ConnectionListener {
    @Override
    public void onConnectionClosed(Endpoint endpoint) {}

    @Override
    public void onServerTime(long time) {}

    @Override
    public void onConnecting(Endpoint endpoint) {}

    @Override
    public void onCommunicationLost() {}

    @Override
    public void onAllConnectionsClosed() {}

    @Override
    public void onCommunicationEstablished(Endpoint endpoint) {}

    @Override
    public void onConnectionError(Endpoint endpoint) {}

    @Override
    public void onConnectFailed(Endpoint endpoint) {}

    @Override
    public void onConnectionVerified(Endpoint endpoint) {}

    @Override
    public void onConnectionLost(Endpoint endpoint) {}

    public void onIdle() {
    }

    public void onReady() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onSuspendChanged(boolean suspended) {
    }
}
