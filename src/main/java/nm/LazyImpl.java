/*
 * Computes a value once and shares it: getValue reads the volatile field without a lock, and only
 * while it still holds the UNSET marker does it take the object's lock, check again, run the
 * initializer and drop it.
 */
package nm;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A thread-safe kotlin.Lazy: the initializer runs once, on the first getValue, and is then
 * dropped.
 */
public final class LazyImpl<T> implements Lazy<T> {
    /**
     * A private marker, so a null result still counts as set.
     */
    private static final Object UNSET = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public LazyImpl(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        if (v != UNSET) return (T) v;
        synchronized (this) {
            if (value == UNSET) {
                // If invoke throws, value stays UNSET and the initializer is kept, so the next
                // call runs it again.
                value = initializer.invoke();
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
