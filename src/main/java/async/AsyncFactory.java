package async;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** Builds coroutine pieces for the app's own executors. */
public final class AsyncFactory {
    private AsyncFactory() {
    }

    /** A coroutine dispatcher that runs on the executor. */
    public static CoroutineDispatcher dispatcherFor(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    /** A value to be completed later, with no parent job. */
    public static <T> CompletableDeferred<T> newDeferred() {
        return CompletableDeferredKt.CompletableDeferred(null);
    }
}
