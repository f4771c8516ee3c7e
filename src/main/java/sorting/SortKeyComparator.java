package sorting;

import java.util.Comparator;

import app.ui.model.PaymentItem;

/**
 * Orders payment rows by their method type, in the type's declaration order; rows of one type keep
 * the order they were added in. Kind 20 is the payment method screen's, 21 the card selection's.
 */
public final class SortKeyComparator implements Comparator<Object> {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(sortKey(a), sortKey(b));
    }

    private static int sortKey(Object item) {
        PaymentItem row = (PaymentItem) item;
        if (row.paymentMethod == null || row.paymentMethod.paymentMethodType == null) {
            return Integer.MAX_VALUE;
        }
        return row.paymentMethod.paymentMethodType.ordinal();
    }
}
