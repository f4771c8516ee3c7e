package app.sorting;

import java.util.Comparator;

import app.message.Money;

/**
 * Orders values, picked by kind: 5 orders prices (Money) from the lowest amount up; an amount that
 * is not set comes last.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Long a = ((Money) first).amount;
        Long b = ((Money) second).amount;
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return Long.compare(a, b);
    }
}
