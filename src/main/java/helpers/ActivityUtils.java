package helpers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Helpers of the trip screens: their views and controllers are built lazily, on first use.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** A value built by the provider the first time it is read, then kept. */
    public static Lazy lazyValue(Function0 provider) {
        return LazyKt.lazy(provider);
    }
}
