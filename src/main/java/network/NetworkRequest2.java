package network;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.http.HttpMethod;
import requests.RequestBuilder;

/**
 * An HTTP request of the app, ready to send: method, absolute url, headers and body. A request
 * made for an endpoint whose tunnel cannot be opened carries tunnelError instead of being sent.
 * toString gives the url.
 */
public final class NetworkRequest2 {
    public final String url;
    public final HttpMethod method;
    public final Map<String, String> headers;
    public final byte[] body;
    public Throwable tunnelError;

    public NetworkRequest2(String url, HttpMethod method, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
        this.body = body;
    }

    /** A GET request of the url; the url must be absolute. */
    public static NetworkRequest2 parse(String url) {
        URI uri = URI.create(url);
        if (!uri.isAbsolute()) {
            throw new IllegalArgumentException("Not an absolute url: " + url);
        }
        return new NetworkRequest2(uri.toString(), HttpMethod.GET, Collections.emptyMap(), null);
    }

    /** A builder for a request to the given base url. */
    public static RequestBuilder builder(String url) {
        return new RequestBuilder(url);
    }

    public static RequestBuilder newBuilder(String url) {
        return new RequestBuilder(url);
    }

    /** A builder starting from a copy of the template (url, method, headers and body). */
    public static RequestBuilder newBuilder(NetworkRequest2 template) {
        return new RequestBuilder(template);
    }

    @Override
    public String toString() {
        return url;
    }
}
