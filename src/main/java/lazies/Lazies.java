package lazies;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazily made values: the initializer runs once, on first read, under a lock.
 */
public final class Lazies {

    private Lazies() {
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** The current value, or a new one from the factory when there is none yet. */
    public static Object orCreate(Object current, Function0<?> factory) {
        return current != null ? current : factory.invoke();
    }
}
