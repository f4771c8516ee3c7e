package app.callbacks;

import java.util.Collection;
import java.util.function.Predicate;

/**
 * Lets through the values found in a collection; kind 1 checks payment cards against the users'
 * cards and kind 2 entries against the offers, both by equality.
 */
public final class ContainsPredicate implements Predicate<Object> {
    public final int kind;
    public final Collection<?> values;

    public ContainsPredicate(int kind, Collection<?> values) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public boolean test(Object value) {
        return values != null && values.contains(value);
    }
}
