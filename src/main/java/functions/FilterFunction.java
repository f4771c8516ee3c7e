package functions;

import java.util.function.Predicate;

/**
 * Tells whether a value passes a filter.
 */
public interface FilterFunction extends Predicate<Object> {
    @Override
    boolean test(Object value);
}
