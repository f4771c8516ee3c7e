package collections;

import java.util.ArrayList;

/**
 * A list that grows as items are added.
 */
public final class GrowableArray<T> extends ArrayList<T> {
    public GrowableArray() {
        super();
    }
}
