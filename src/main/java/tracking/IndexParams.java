package tracking;

import java.util.LinkedHashMap;

/** The parameters of an event about an item of a list: its index. */
public final class IndexParams extends LinkedHashMap<String, Object> {
    public IndexParams(int index, int kind) {
        put("index", index);
    }
}
