/*
 * Wraps an org.json array as a list of plain Java values and back: the string constructor parses
 * the text and hands it to read, which turns nested objects and arrays into JsonObject and
 * JsonArray recursively, while toJson converts each item back through JsonObject.toJson. The
 * package-private constructor lets JsonObject.getArray wrap an array that is already parsed.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON array being read or written; values holds its items (JsonObject for objects, JsonArray
 * for arrays, else the plain value). Parsing text that is not a JSON array fails with
 * JsonException.
 */
public final class JsonArray {
    public final List<Object> values = new ArrayList<>();

    public JsonArray() {
    }

    public JsonArray(String text) {
        try {
            read(new JSONArray(text));
        } catch (JSONException e) {
            throw new JsonException("Not a JSON array", e);
        }
    }

    JsonArray(JSONArray array) {
        read(array);
    }

    private void read(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item instanceof JSONObject) {
                values.add(new JsonObject((JSONObject) item));
            } else if (item instanceof JSONArray) {
                values.add(new JsonArray((JSONArray) item));
            } else {
                // JSON null becomes Java null here, and toJson turns null back into JSON null.
                values.add(item == JSONObject.NULL ? null : item);
            }
        }
    }

    public JsonArray add(Object value) {
        values.add(value);
        return this;
    }

    public JsonObject getObject(int index) {
        Object item = values.get(index);
        // A bad index throws IndexOutOfBoundsException from get before this check, and a null item
        // fails instanceof, so it also throws JsonException.
        if (!(item instanceof JsonObject)) {
            throw new JsonException("Item " + index + " is not an object");
        }
        return (JsonObject) item;
    }

    JSONArray toJson() {
        JSONArray array = new JSONArray();
        for (Object value : values) {
            // Any value that is not a string, number, boolean, JsonObject or JsonArray is written
            // as its toString text.
            array.put(JsonObject.toJson(value));
        }
        return array;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
