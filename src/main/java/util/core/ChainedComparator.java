/*
 * Orders Identifiable items by a supplied key function and breaks ties by comparing their ids.
 * Items reach the id comparison only when the key function reports zero.
 */
package util.core;

import java.util.Comparator;
import java.util.function.BiFunction;

import entities.Identifiable;

import app.dispatch9.Dispatcher;

public final class ChainedComparator implements Comparator<Object> {

    public final Dispatcher fallback;
    public final BiFunction keyFunction;

    public ChainedComparator(
            final Dispatcher fallback, final BiFunction keyFunction) {
        this.fallback = fallback;
        this.keyFunction = keyFunction;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        final Identifiable item1 = (Identifiable) o1;
        final Identifiable item2 = (Identifiable) o2;
        // The key function must return an Integer, and a null result throws on unboxing in the
        // zero check. Both arguments must be Identifiable, or the casts above throw
        // ClassCastException.
        final Integer result = (Integer) this.keyFunction.apply(item1, item2);
        return result != 0 ? result : item1.getId().compareTo(item2.getId());
    }
}
