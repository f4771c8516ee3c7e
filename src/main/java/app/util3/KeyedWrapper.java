/*
 * distinctBy wraps each element so that HashSet membership follows the key. When two elements
 * share a key, HashSet.add keeps the one added first. For example, "ab", "cd" and "a" keyed by
 * length give two wrappers. A null collection returns null rather than an empty set.
 */
package app.util3;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.function.Function;

// Wraps a value so that equality and hashing use the key computed by the function.
public final class KeyedWrapper {
    public final Function keyFunction;
    public final Object t;

    public KeyedWrapper(Object t, Function keyFunction) {
        this.t = t;
        this.keyFunction = keyFunction;
    }

    public static HashSet distinctBy(Collection collection, Function function) {
        if (collection == null) {
            return null;
        }
        HashSet keys = new HashSet(collection.size());
        for (Object o : collection) {
            KeyedWrapper key = new KeyedWrapper(o, function);
            keys.add(key);
        }
        return keys;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;
        KeyedWrapper thatKeyed = (KeyedWrapper) that;
        // Each side applies its own function, and keys are recomputed on every call, so the
        // function must give the same key each time it is asked.
        return Objects.equals(keyFunction.apply(t), thatKeyed.keyFunction.apply(thatKeyed.t));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(keyFunction.apply(t));
    }
}
