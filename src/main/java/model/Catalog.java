package model;

import java.util.LinkedHashMap;
import java.util.Map;

/** The offer categories known to the app, by id; offer searches map category ids through it. */
public final class Catalog {
    public final Map<Object, Object> categories = new LinkedHashMap<>();

    /** The category with the given id, or null. */
    public Object get(Object id) {
        return categories.get(id);
    }
}
