package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Supplier;

/**
 * Makes the empty collection that a stream collects into (Collectors.toCollection); kind 17 and
 * every other kind give a new ArrayList.
 */
public final class ListFactory<T> implements Supplier<Collection<T>> {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Collection<T> get() {
        return new ArrayList<>();
    }
}
