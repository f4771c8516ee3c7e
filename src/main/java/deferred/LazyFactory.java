package deferred;

import java.util.function.Supplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Makes lazily built values: the factory runs on the first read only. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> create(Function0<? extends T> factory) {
        return LazyKt.lazy(factory);
    }

    public static <T> Lazy<T> create(Supplier<? extends T> factory) {
        return LazyKt.lazy(factory::get);
    }
}
