package app.collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Makes lazy values. */
public final class n_2 {
    private n_2() {
    }

    /** A value made by the initializer on first use (thread-safe, made once), then kept. */
    public static x_2 b(Function0<?> initializer) {
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return new x_2() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
