package na0;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine builders called from Java-style sites, handed on to kotlinx.coroutines. */
public final class f0_2 {
    private f0_2() {
    }

    /** A scope around the context (with a Job of its own when the context has none). */
    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * Launches block in scope (launch with defaults): bit 1 of mask means no context was given,
     * bit 2 no start mode. start is a CoroutineStart or an enum constant of the same name.
     */
    @SuppressWarnings("unchecked")
    public static Job x(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart mode = CoroutineStart.DEFAULT;
        if ((mask & 2) == 0 && start != null) {
            mode = start instanceof CoroutineStart ? (CoroutineStart) start : CoroutineStart.valueOf(((Enum<?>) start).name());
        }
        return BuildersKt.launch(scope, ctx, mode, block);
    }
}
