package jsonlite;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/** A JSON array kept as a list of values (see JsonMap for the value types). */
public final class JsonList {
    public final ArrayList<Object> items = new ArrayList<>();

    public JsonList() {
    }

    /** Parses a JSON array text. */
    public JsonList(String json) throws JsonFormatException {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                items.add(JsonMap.fromJson(array.get(i)));
            }
        } catch (JSONException e) {
            throw new JsonFormatException("Not a JSON array", e);
        }
    }

    public JsonList add(Object value) {
        items.add(value);
        return this;
    }

    /** The item at index as an object. */
    public JsonMap getObject(int index) {
        return (JsonMap) items.get(index);
    }

    @Override
    public String toString() {
        return JsonMap.toJson(this).toString();
    }
}
