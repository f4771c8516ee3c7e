package jsontree;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;

/**
 * Encodes a value into a JSON object tree: tagStack holds the names of the elements being written
 * (innermost last), and each finished element goes into content under its name.
 */
public class TreeEncoder {
    public final ArrayList<Object> tagStack = new ArrayList<>();
    public final LinkedHashMap<String, JsonElement> content = new LinkedHashMap<>();

    /** Puts the element under the key; a later element with the same key replaces it. */
    public void putElement(JsonElement node, String key) {
        content.put(key, node);
    }
}
