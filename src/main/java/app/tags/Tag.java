package app.tags;

/**
 * A label attached to a saved place: its key names it ("recent", or a place category's key);
 * kind is the tag's kind, 1 for the place tags.
 */
public abstract class Tag {
    public final String key;
    public final int kind;

    protected Tag(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

}
