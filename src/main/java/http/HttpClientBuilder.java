package http;

import okhttp3.ConnectionPool;

/**
 * Collects the settings of the app's HTTP client before it is built: the scheduler IO work runs
 * on, the scheduler other work runs on, and the connection pool.
 */
public final class HttpClientBuilder {
    public Object ioScheduler;
    public Object scheduler;
    public ConnectionPool connectionPool;
}
