package extract;

import java.util.ArrayList;

/**
 * A growable list of int ids read from a query, in row order.
 */
public final class LongExtractor extends ArrayList<Integer> {
    public LongExtractor() {
        super();
    }
}
