package requests;

import java.util.LinkedHashMap;
import java.util.Map;

/** The query parameters of a refresh, by name. */
public final class QueryParams {
    public final Map<String, String> values = new LinkedHashMap<>();
}
