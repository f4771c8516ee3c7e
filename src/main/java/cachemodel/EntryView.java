package cachemodel;

import java.util.Objects;

/** What readers of the cache see of an entry: only its content, without the entry's bookkeeping. */
public final class EntryView {
    public final Object content;

    public EntryView(Object content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryView && Objects.equals(content, ((EntryView) other).content);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(content);
    }
}
