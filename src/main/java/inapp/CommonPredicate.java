package inapp;

import java.util.function.Predicate;

/** A shared filter of values, chosen by kind: 12 lets a cached place address through when there is one. */
public final class CommonPredicate implements Predicate<Object>, io.reactivex.rxjava3.functions.Predicate<Object> {
    public final int kind;

    public CommonPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
