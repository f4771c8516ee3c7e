package analytics.dispatch;

import android.net.Uri;

/** Reads one parameter of a stored query string such as an install referrer ("conv=...&gclid=..."). */
public final class QueryParams {
    private QueryParams() {
    }

    /** The value of name in query; without a name, the whole query (null when empty). */
    public static String get(String query, String name) {
        if (name == null) {
            return query.length() > 0 ? query : null;
        }
        return Uri.parse("http://hostname/?" + query).getQueryParameter(name);
    }
}
