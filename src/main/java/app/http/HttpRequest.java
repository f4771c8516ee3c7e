package app.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The editable form of an HTTP request while it is being built: configurers set the method, the
 * body and the target (path, url or a full url prototype), and the builder turns it into a
 * NetworkRequest2.
 */
public final class HttpRequest extends query.QueryTemplate {
    public HttpMethod method = HttpMethod.GET;
    public String url;
    public String path;
    public byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();
}
