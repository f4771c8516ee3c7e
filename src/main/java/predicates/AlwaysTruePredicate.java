package predicates;

import java.util.function.Predicate;

/** A predicate that lets every value through. */
public final class AlwaysTruePredicate implements Predicate<Object>, io.reactivex.rxjava3.functions.Predicate<Object> {
    @Override
    public boolean test(Object value) {
        return true;
    }
}
