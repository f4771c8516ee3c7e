package stores;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Matches the map entries kept under the given address, to remove them. kind tells which map
 * (screen store) it is used on.
 */
public final class EntryFilter implements Predicate<Map.Entry> {
    public final Object address;
    public final int kind;

    public EntryFilter(Object address, int kind) {
        this.address = address;
        this.kind = kind;
    }

    @Override
    public boolean test(Map.Entry entry) {
        return Objects.equals(entry.getKey(), address);
    }
}
