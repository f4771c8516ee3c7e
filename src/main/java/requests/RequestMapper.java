/*
 * Copies a NetworkRequest2 into an OkHttp Request: its url, each header, the method (GET when none
 * is set) and the body, adding an empty body where OkHttp needs one.
 */
package requests;

import java.util.Map;

import network.NetworkRequest2;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Turns the app's HTTP requests into OkHttp requests (used to open the server's web socket). */
public final class RequestMapper {
    private RequestMapper() {
    }

    public static Request toRequest(NetworkRequest2 request) {
        Request.Builder builder = new Request.Builder().url(request.url);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        String method = request.method == null ? "GET" : request.method.name();
        RequestBody body = request.body == null ? null : RequestBody.create(request.body, null);
        // Any method other than GET or DELETE that has no body, e.g. POST, gets a zero-byte body,
        // since OkHttp's method() rejects a null body for POST, PUT and PATCH.
        if (body == null && !"GET".equals(method) && !"DELETE".equals(method)) {
            body = RequestBody.create(new byte[0], null);
        }
        return builder.method(method, body).build();
    }
}
