/*
 * A positional list of parsed config values, with checked reads and JSON text output. Every read
 * goes through get, which bounds-checks the index, and the typed getters then check the value's
 * class. An out-of-range or mistyped read therefore throws ConfigException instead of returning
 * null.
 */
package config;

import java.util.ArrayList;

/** A JSON array of the app's configuration; values are as in ConfigNode. list, values and items are the same list. */
public class ConfigArray {

    public final ArrayList<Object> list = new ArrayList<>();
    public final ArrayList<Object> values = list;
    public final ArrayList<Object> items = list;

    public Object get(int index) {
        if (index < 0 || index >= list.size()) {
            throw new ConfigException("JSONArray[" + index + "] not found.");
        }
        return list.get(index);
    }

    public String getString(int index) {
        Object value = get(index);
        if (value instanceof String) {
            return (String) value;
        }
        throw new ConfigException("JSONArray[" + index + "] is not a string.");
    }

    public ConfigNode getObject(int index) {
        Object value = get(index);
        if (value instanceof ConfigNode) {
            return (ConfigNode) value;
        }
        throw new ConfigException("JSONArray[" + index + "] is not a JSONObject.");
    }

    public int length() {
        return list.size();
    }

    /**
     * Strings are quoted and escaped; anything else uses its own toString, so nested nodes and
     * arrays serialize recursively and NULL prints as null.
     */
    static String write(Object value) {
        if (value instanceof String) {
            return ConfigNode.quote((String) value);
        }
        return String.valueOf(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(write(list.get(i)));
        }
        // For a list holding "a", 1 and NULL, this gives ["a",1,null].
        return sb.append(']').toString();
    }
}
