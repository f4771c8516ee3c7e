package lazyviews;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Lazy view lookups for screens: views are only touched on the main thread, so no lock is taken.
 */
public final class LazyViews {

    private LazyViews() {
    }

    public static <T> Lazy<T> unsafeLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
