package app.dispatch11;

import network.NetworkRequest2;
import okhttp3.ConnectionPool;

/**
 * Makes the task for one network request over a connection pool. The base does no work of its
 * own: the task it makes only holds the request and the pool for the runner that carries it out.
 */
public abstract class BaseTask {
    /** The task given to a receiver that has nothing to do. */
    public static final BaseTask DEFAULT = new BaseTask() {
    };

    /** One request to run and the pool whose connections it uses. */
    public static final class Task {
        public final NetworkRequest2 request;
        public final ConnectionPool pool;

        public Task(NetworkRequest2 request, ConnectionPool pool) {
            this.request = request;
            this.pool = pool;
        }
    }

    public Task create(NetworkRequest2 request, ConnectionPool pool) {
        return new Task(request, pool);
    }
}
