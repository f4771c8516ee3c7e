package comparators;

import java.util.Comparator;

import app.order2.PassengerOrder;

/**
 * Sort orders picked by kind: 14 puts the passenger's orders oldest first (by their timestamp), so the
 * order placed first is the one the screen follows; any other kind (2 for the account's profiles) sorts
 * by the shown text, ignoring case.
 */
public final class OrderComparator implements Comparator<Object> {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 14) {
            return Long.compare(((PassengerOrder) a).getTimestamp(), ((PassengerOrder) b).getTimestamp());
        }
        return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a), String.valueOf(b));
    }
}
