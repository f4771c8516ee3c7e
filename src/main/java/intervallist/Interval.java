package intervallist;

/** One run of a lazy list's items: it starts at startIndex, holds size items, and value describes them. */
public final class Interval {
    public final int startIndex;
    public final int size;
    public final Object value;

    public Interval(int startIndex, int size, Object value) {
        if (startIndex < 0) {
            throw new IllegalArgumentException("startIndex should be >= 0, but was " + startIndex);
        }
        if (size <= 0) {
            throw new IllegalArgumentException("size should be > 0, but was " + size);
        }
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }
}
