package a70;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Makes lazy values: b one guarded by a lock, a one with the given thread-safety mode. */
public final class n_2 {
    private n_2() {
    }

    public static Lazy<Object> a(LazyThreadSafetyMode mode, Function0<?> initializer) {
        if (mode == LazyThreadSafetyMode.SYNCHRONIZED) {
            return new x_2(initializer);
        }
        return LazyKt.lazy(mode, (Function0<Object>) initializer);
    }

    public static x_2 b(Function0<?> initializer) {
        return new x_2(initializer);
    }
}
