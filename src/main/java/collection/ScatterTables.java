package collection;

import androidx.collection.ScatterMapKt;

/** Shared tables of the androidx scatter collections. */
public final class ScatterTables {
    /** The metadata group of an empty scatter map or set. */
    public static final long[] emptyGroup = ScatterMapKt.EmptyGroup;

    private ScatterTables() {
    }
}
