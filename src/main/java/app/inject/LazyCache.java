package app.inject;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * A provider that asks its source once, on the first get, and keeps the answer (double-checked,
 * so concurrent first calls still ask the source once).
 */
public final class LazyCache implements Provider<Object> {
    private static final Object UNSET = new Object();

    private final Object source;
    private volatile Object value = UNSET;

    private LazyCache(Object source) {
        this.source = source;
    }

    /** A lazy provider over source (a Provider, a Supplier or a Kotlin function). */
    public static LazyCache lazy(Object source) {
        return new LazyCache(source);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = ask();
                    value = result;
                }
            }
        }
        return result;
    }

    private Object ask() {
        if (source instanceof Provider) {
            return ((Provider<?>) source).get();
        }
        if (source instanceof Supplier) {
            return ((Supplier<?>) source).get();
        }
        if (source instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0<?>) source).invoke();
        }
        throw new IllegalArgumentException("Not a provider: " + source);
    }
}
