package reactive;

import java.util.function.Predicate;

/**
 * Tells whether a stream value passes.
 */
public interface ValuePredicate extends Predicate<Object> {
    @Override
    boolean test(Object value);
}
