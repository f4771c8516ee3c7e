package common;

import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

/** Small value helpers of the mappers. */
public final class Values {
    private Values() {
    }

    /** The text as an optional value: empty for null. */
    public static Optional<String> wrap(String text) {
        return Optional.ofNullable(text);
    }

    /** The value, or when it is null the one the factory makes (a Supplier, Callable or Kotlin function). */
    public static Object initIfNull(Object value, Object factory) {
        if (value != null) {
            return value;
        }
        try {
            if (factory instanceof Supplier) {
                return ((Supplier<?>) factory).get();
            }
            if (factory instanceof Function0) {
                return ((Function0<?>) factory).invoke();
            }
            if (factory instanceof Callable) {
                return ((Callable<?>) factory).call();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return null;
    }
}
