/*
 * Holds a JSON array's elements and reads them by index.
 */
package json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A JSON array: its element values in order. */
public final class JsonArrayValue {
    public final List<Object> values;

    public JsonArrayValue(List<?> values) {
        // Copies the input, then wraps it read-only, so neither the caller's later changes nor
        // users of values can alter it.
        this.values = Collections.unmodifiableList(new ArrayList<Object>(values));
    }

    public Object get(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
