package app.sequence;

import java.util.Objects;

/**
 * The arguments of one typeface lookup: the family (first), the weight (key), the style (start),
 * the synthesis (end) and the loader's cache key (extra). Equal arguments give the same result.
 */
public final class SequenceArgs {
    public final Object first;
    public final Object key;
    public final Object start;
    public final Object end;
    public final Object extra;

    public SequenceArgs(Object first, Object key, Object start, Object end, Object extra) {
        this.first = first;
        this.key = key;
        this.start = start;
        this.end = end;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SequenceArgs)) {
            return false;
        }
        SequenceArgs o = (SequenceArgs) other;
        return Objects.equals(first, o.first) && Objects.equals(key, o.key) && Objects.equals(start, o.start)
                && Objects.equals(end, o.end) && Objects.equals(extra, o.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, key, start, end, extra);
    }
}
