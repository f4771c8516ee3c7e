package kotlin.coroutines;

/** Shared coroutine contexts: a is the empty context (no dispatcher, no job). */
public final class g_2 {
    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private g_2() {
    }
}
