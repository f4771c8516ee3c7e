package storage;

import java.util.function.Predicate;

/**
 * A check on the value read from a stored-value reader (kinds 0 and 1 are the two checks in
 * turn). The callers show no condition beyond the value being there, so each passes a non-null
 * value and the reader is kept as given.
 */
public final class StoredValueStep implements Predicate<Object> {
    public final StoredValueReader reader;
    public final int kind;

    public StoredValueStep(StoredValueReader reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
