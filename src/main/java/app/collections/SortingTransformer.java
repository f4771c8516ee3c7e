package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

/** Turns a collection into a new list sorted by the comparator; the input is left as it was. */
public final class SortingTransformer implements Function<Object, Object> {
    public final Comparator comparator;

    public SortingTransformer(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object collection) {
        List sorted = new ArrayList((Collection) collection);
        sorted.sort(comparator);
        return sorted;
    }
}
