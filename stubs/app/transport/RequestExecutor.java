// Stand-in for the Stripe SDK's analytics request executor, which is not served here: Stripe's
// analytics host can't be reached, so each request is only kept (the last 50) and never sent.
package app.transport;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import kotlin.coroutines.CoroutineContext;

public final class RequestExecutor {
    private static final int KEPT = 50;

    public final Logger logger;
    public final CoroutineContext workContext;
    private final List<Object> requests = new ArrayList<>();

    public RequestExecutor(Logger logger, CoroutineContext workContext) {
        this.logger = logger;
        this.workContext = workContext;
    }

    public synchronized void execute(Object request) {
        if (requests.size() == KEPT) {
            requests.remove(0);
        }
        requests.add(request);
    }

    /** The requests handed in so far, oldest first. */
    public synchronized List<Object> getRequests() {
        return new ArrayList<>(requests);
    }
}
