/*
 * Turns connection listener callbacks into two streams. Phase changes go to connectionStates, and
 * per-endpoint events wrapped in EndpointEvent go to connectionTraces. ConnectionTracePlugin
 * registers it as a processor callback and subscribes to both streams on its own executor.
 */
package connection.trace;

import app.transport.ConnectionListenerAdapter;
import endpoints.EndpointEvent;
import app.endpoint.Endpoint;
import subjects.ValueSubject;
import app.streams.Stream2;

public final class ConnectionStateTracker extends ConnectionListenerAdapter {

    /**
     * Holds the latest ConnectionPhase. Both onCommunicationLost and onReady push CONNECTING, so
     * subscribers cannot tell those two callbacks apart.
     */
    public final ValueSubject connectionStates;
    public final Stream2 connectionTraces;

    public ConnectionStateTracker() {
        connectionStates = ValueSubject.create();
        connectionTraces = new Stream2();
    }

    @Override
    public void onCommunicationLost() {
        connectionStates.onNext(ConnectionPhase.CONNECTING);
    }

    @Override
    public void onStart() {
        connectionStates.onNext(ConnectionPhase.CONNECTED);
    }

    @Override
    public void onReady() {
        connectionStates.onNext(ConnectionPhase.CONNECTING);
    }

    @Override
    public void onIdle() {
        connectionStates.onNext(ConnectionPhase.IDLE);
    }

    /**
     * Endpoint callbacks feed connectionTraces only and never change the phase.
     */
    @Override
    public void onConnecting(Endpoint endpoint) {
        connectionTraces.onNext(new EndpointEvent(EndpointEventType.CONNECTING_TO, endpoint));
    }

    @Override
    public void onConnectFailed(Endpoint endpoint) {
        connectionTraces.onNext(new EndpointEvent(EndpointEventType.NO_CONNECTION_TO, endpoint));
    }

    @Override
    public void onCommunicationEstablished(Endpoint endpoint) {
        connectionTraces.onNext(new EndpointEvent(EndpointEventType.CONNECTED_TO, endpoint));
    }

    @Override
    public void onConnectionVerified(Endpoint endpoint) {
        connectionTraces.onNext(new EndpointEvent(EndpointEventType.TRANSPORT_CONNECTED_TO, endpoint));
    }
}
