package q9;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Property delegates of the activities' views. */
public final class ViewDelegates {

    private ViewDelegates() {
    }

    /** A view looked up on first use by the factory and then kept. */
    public static Lazy<Object> createLazy(Function0<?> factory) {
        return LazyKt.lazy(factory::invoke);
    }
}
