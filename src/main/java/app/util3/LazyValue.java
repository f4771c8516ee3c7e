package app.util3;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import app.inject.ProviderSupplier;
import kotlin.jvm.functions.Function0;

/**
 * A value computed once, on first use, by its initializer, and then kept; thread-safe. The initializer is
 * any of the app's no-argument factories: a Kotlin lambda, a Supplier, a Callable, a ProviderSupplier, or
 * another object with a public no-argument get() or invoke().
 */
public class LazyValue implements app.collections.LazyValue {

    private static final Object UNSET = new Object();

    private Object initializer;
    private volatile Object value = UNSET;

    public LazyValue(Object initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != UNSET) {
            return v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = compute(initializer);
                initializer = null;
            }
            return value;
        }
    }

    public Object get() {
        return getValue();
    }

    public boolean isInitialized() {
        return value != UNSET;
    }

    private static Object compute(Object init) {
        try {
            if (init instanceof Function0) {
                return ((Function0<?>) init).invoke();
            }
            if (init instanceof Supplier) {
                return ((Supplier<?>) init).get();
            }
            if (init instanceof ProviderSupplier) {
                return ((ProviderSupplier) init).get();
            }
            if (init instanceof Callable) {
                return ((Callable<?>) init).call();
            }
            for (String name : new String[] {"get", "invoke"}) {
                try {
                    Method m = init.getClass().getMethod(name);
                    return m.invoke(init);
                } catch (NoSuchMethodException ignored) {
                    // try the next name
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Lazy value initializer failed", e);
        }
        throw new IllegalArgumentException("Not a value factory: " + init);
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
