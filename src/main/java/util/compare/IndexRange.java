/*
 * An immutable value for a run of list positions that is compared and hashed by its start and
 * count, so two runs with the same numbers are equal and hash alike.
 */
package util.compare;

/**
 * A run of list positions: count items from start on.
 */
public final class IndexRange {
    public final int start;
    public final int count;

    public IndexRange(int start, int count) {
        this.start = start;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IndexRange)) {
            return false;
        }
        IndexRange range = (IndexRange) other;
        return start == range.start && count == range.count;
    }

    @Override
    public int hashCode() {
        // Example: start 2, count 3 hashes to 31*2+3 = 65; distinct runs can collide, such as
        // start 0, count 65.
        return 31 * start + count;
    }

    @Override
    public String toString() {
        return "IndexRange(start=" + start + ", count=" + count + ")";
    }
}
