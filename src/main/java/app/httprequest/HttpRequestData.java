package app.httprequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One HTTP request to send: the endpoint, the method, the headers (name-value pairs) and the body, if any. */
public final class HttpRequestData {
    public final Object endpoint;
    public final String method;
    public final List<Object> headers;
    public final byte[] body;

    public HttpRequestData(Object endpoint, String method, List<?> headers, byte[] body) {
        this.endpoint = endpoint;
        this.method = method;
        this.headers = Collections.unmodifiableList(new ArrayList<Object>(headers));
        this.body = body;
    }

    public static Builder builder(Object endpoint) {
        return new Builder(endpoint);
    }

    /** Collects a request's parts; the method is GET until set. */
    public static final class Builder {
        public Object endpoint;
        public String method = "GET";
        public final ArrayList<Object> headers = new ArrayList<>();
        public byte[] body;

        public Builder(Object endpoint) {
            this.endpoint = endpoint;
        }
    }
}
