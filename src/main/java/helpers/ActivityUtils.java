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

    /** A value built by the provider the first time it is read, then kept; also an app LazyValue for Java readers. */
    public static Lazy lazyValue(Function0 provider) {
        return new Value(LazyKt.lazy(provider));
    }

    private static final class Value implements Lazy<Object>, app.collections.LazyValue {
        private final Lazy<?> lazy;

        Value(Lazy<?> lazy) {
            this.lazy = lazy;
        }

        @Override
        public Object getValue() {
            return lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return lazy.isInitialized();
        }
    }
}
