package app.presenters;

import java.util.Map;
import java.util.function.BiFunction;

import app.wallet.TransactionPage;

/**
 * Joins the latest values of two streams. Kind 15 (the transactions screen) makes a page of the
 * filtered transactions together with the ones the second stream gives, both maps by id.
 */
public final class PairCombiner implements BiFunction<Object, Object, Object> {
    public final int kind;

    public PairCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        return new TransactionPage((Map) first, (Map) second);
    }
}
