package callbacks;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

import http.ApiRequest;

/**
 * Sets a payment API connection up before its request is sent (kind 8): connect and read time-outs
 * of 30 and 80 seconds, no caching, and the GET method of a request that is all URL.
 */
public final class ConnectionSetup {
    public static final int CONNECT_TIMEOUT_MS = 30_000;
    public static final int READ_TIMEOUT_MS = 80_000;

    public final int kind;

    public ConnectionSetup(int kind) {
        this.kind = kind;
    }

    public void invoke(HttpURLConnection connection, ApiRequest request) throws ProtocolException {
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setUseCaches(false);
        connection.setRequestMethod("GET");
    }
}
