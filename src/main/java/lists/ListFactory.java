package lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Builds read-only lists.
 */
public final class ListFactory {
    private ListFactory() {
    }

    /** A read-only copy of the items, in their order; later changes to the source don't show. */
    public static List<Object> of(Collection<?> items) {
        return Collections.unmodifiableList(new ArrayList<Object>(items));
    }
}
