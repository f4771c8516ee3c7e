package cache;

/** One entry of a cache: the content stored under its key. */
public final class CachedEntry {
    public final Object content;

    public CachedEntry(Object content) {
        this.content = content;
    }
}
