package app.enums;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The constants of an enum as a read-only list, in declaration order.
 */
public final class EntryList extends AbstractList<Enum<?>> implements RandomAccess {
    private final Enum<?>[] values;

    public EntryList(Enum<?>[] values) {
        this.values = values.clone();
    }

    @Override
    public Enum<?> get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
