package pricing;

import java.util.List;
import java.util.function.Function;

/**
 * Reads one sort key of an offer for the offer sorter: key number index of the offer's key tuple
 * (a list or an array); an offer that is no tuple is its own key.
 */
public final class SortKeyExtractor implements Function<Object, Comparable> {
    public final Object sorter;
    public final int index;

    public SortKeyExtractor(Object sorter, int index) {
        this.sorter = sorter;
        this.index = index;
    }

    @Override
    public Comparable apply(Object offer) {
        if (offer instanceof List) {
            return (Comparable) ((List<?>) offer).get(index);
        }
        if (offer instanceof Object[]) {
            return (Comparable) ((Object[]) offer)[index];
        }
        return (Comparable) offer;
    }
}
