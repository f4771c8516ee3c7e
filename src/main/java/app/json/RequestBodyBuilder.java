package app.json;

import jsonlite.JsonMap;

/**
 * Builds a JSON request body member by member into json. Optional strings are written only when
 * present. The kind and the flag are kept as given (kind 7: a plain object body).
 */
public class RequestBodyBuilder {
    public final JsonMap json = new JsonMap();
    public final int kind;
    public final boolean flag;

    public RequestBodyBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public void putString(String key, String value) {
        json.putString(key, value);
    }

    /** Writes the string only when it is not null. */
    public void putOptString(String key, String value) {
        if (value != null) {
            json.putString(key, value);
        }
    }

    /** Writes the value (a number, flag, string or nested JsonMap); the value comes first. */
    public void put(Object value, String key) {
        json.put(value, key);
    }
}
