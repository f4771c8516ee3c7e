package listeners;

import app.endpoint.Endpoint;
import app.transport.ConnectionListenerAdapter;
import app.transport.LocationPermissionHelper;
import connection.trace.ConnectionLogThrottle;

/**
 * Logs the connection events of an open processor through the owner's throttles: an event is
 * logged only while its throttle lets it through (a closed owner has no throttles and lets all
 * through), and every logged line also passes the owner's global limit. The kind is kept as given.
 */
public final class LogThrottleListener extends ConnectionListenerAdapter {
    public final ConnectionLogThrottle owner;
    public final int kind;

    public LogThrottleListener(ConnectionLogThrottle owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private void log(LocationPermissionHelper throttle, String message) {
        if (!ConnectionLogThrottle.tryAcquire(owner, throttle)) {
            ConnectionLogThrottle.logThrottled(owner, message);
        }
    }

    @Override
    public void onConnecting(Endpoint endpoint) {
        log(owner.mediumThrottle, "Connecting to " + endpoint);
    }

    @Override
    public void onConnectFailed(Endpoint endpoint) {
        log(owner.shortThrottle, "Connect failed: " + endpoint);
    }

    @Override
    public void onConnectionError(Endpoint endpoint) {
        log(owner.shortThrottle, "Connection error: " + endpoint);
    }

    @Override
    public void onConnectionLost(Endpoint endpoint) {
        log(owner.tenSecondThrottle, "Connection lost: " + endpoint);
    }

    @Override
    public void onConnectionClosed(Endpoint endpoint) {
        log(owner.tenSecondThrottle, "Connection closed: " + endpoint);
    }

    @Override
    public void onCommunicationLost() {
        log(owner.longThrottle, "Communication lost");
    }

    @Override
    public void onAllConnectionsClosed() {
        log(owner.longThrottle, "All connections closed");
    }

    @Override
    public void onCommunicationEstablished(Endpoint endpoint) {
        log(owner.thirtySecondThrottle, "Communication established: " + endpoint);
    }
}
