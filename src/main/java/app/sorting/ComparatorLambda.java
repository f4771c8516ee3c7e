package app.sorting;

import java.util.Comparator;

import app.payments.entries.PaymentMethodEntry;

/**
 * Comparators chosen by kind.
 * 12: payment method entries of the order screen, in the order of their payment types.
 */
public final class ComparatorLambda implements Comparator<Object> {

    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((PaymentMethodEntry) first).method.type.compareTo(((PaymentMethodEntry) second).method.type);
    }
}
