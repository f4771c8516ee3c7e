package loadbalance;

import java.util.ArrayList;
import java.util.function.Function;
import java.util.function.Predicate;

/** Small functions picked by kind: 7 makes a new list for a map key, 8 keeps present items. */
public final class SimpleFunction implements Function, Predicate {
    public final int kind;

    public SimpleFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key) {
        // Kind 7: the key is ignored; every group gets its own list.
        return new ArrayList();
    }

    @Override
    public final boolean test(Object item) {
        // Kind 8.
        return item != null;
    }
}
