package app.cameraimpl;

import java.util.Map;

import android.util.ArrayMap;

/** The tags a capture request carries, by key; a plain bundle is not changed after it is made. */
public class TagBundle {
    /** The bundle with no tags. */
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap<>());

    public final Map<String, Object> tagMap;

    public TagBundle(Map<String, Object> tagMap) {
        this.tagMap = tagMap;
    }
}
