package app.cameraimpl;

import java.util.Map;

import android.util.ArrayMap;

/** A tag bundle that is still being filled: its map is the one it was made with. */
public class MutableTagBundle extends TagBundle {
    public MutableTagBundle(Map<String, Object> tagMap) {
        super(tagMap);
    }

    /** A new bundle with no tags. */
    public static MutableTagBundle create() {
        return new MutableTagBundle(new ArrayMap<>());
    }
}
