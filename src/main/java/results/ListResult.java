package results;

/**
 * A loaded list together with what it belongs to: (owner address, items) or (items, page info).
 */
public final class ListResult {
    public final Object first;
    public final Object second;

    public ListResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
