package measurement;

import java.util.Map;

/** Told how a measurement upload went: the upload's name, HTTP status, failure, response body and headers. */
public interface NetworkCallback {
    void handleResponse(String name, int status, Throwable error, byte[] body, Map<?, ?> headers);
}
