package combiners;

import app.util3.MapEntry;

/**
 * Combines the latest values of two streams into one pair (first as key, second as value). Kind 25
 * (the wallet summary: an address and its payment methods) gives the methods list, as the wallet
 * reads it; the address only makes it emit again. Kind 15 (the wallet's transactions: those of the chosen type and
 * all of them) gives their TransactionPage.
 */
public final class PairCombiner implements java.util.function.BiFunction<Object, Object, Object>,
        io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
    public final int kind;

    public PairCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        if (kind == 25) return second;
        // Kind 21 (the order's availability search: its two inputs' states) joins the two state sets.
        if (kind == 21) return sets.SetUtils.combine((java.util.Set) first, (java.util.Set) second);
        if (kind == 15) return new app.wallet.TransactionPage((java.util.Map) first, (java.util.Map) second);
        return new MapEntry(first, second);
    }
}
