package urls;

import android.net.Uri;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the query parameters of a URL.
 */
public final class UrlParser {
    private UrlParser() {
    }

    /** Each query parameter's first value by name, in the order they appear; empty without a query. */
    public static Map<String, String> parse(String url) {
        Uri uri = Uri.parse(url);
        Map<String, String> parameters = new LinkedHashMap<>();
        if (uri.isOpaque()) {
            return parameters;
        }
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }
}
