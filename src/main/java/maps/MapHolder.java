package maps;

import java.util.HashMap;

/** A hash map keyed by numbers or names, made with an expected size. */
public final class MapHolder extends HashMap<Object, Object> {
    public MapHolder(int expectedSize) {
        super(expectedSize);
    }
}
