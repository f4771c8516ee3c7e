package app.connect;

import java.util.concurrent.Callable;

/**
 * Carries out a connection request when the connection Single is subscribed (kind 0): a request
 * that is itself a task is run and its result given; any other request is given as it is.
 */
public final class ConnectionCallable implements Callable<Object> {
    public final ConnectionRequest request;
    public final int kind;

    public ConnectionCallable(ConnectionRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (request instanceof Callable) {
            return ((Callable<?>) request).call();
        }
        return request;
    }
}
