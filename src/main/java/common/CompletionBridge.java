package common;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

/**
 * Completes a task when a pending call finishes: a successful call's result goes through the
 * converter into the task; a failed status fails the task with an ApiException of that status.
 */
public final class CompletionBridge implements PendingResult.StatusListener {
    public final Object call;
    public final TaskCompletionSource source;
    // A ConverterAdapter, a java.util.function.Function or a Kotlin function; anything else leaves the result as is.
    public final Object adapter;

    public CompletionBridge(Object call, TaskCompletionSource source, Object adapter) {
        this.call = call;
        this.source = source;
        this.adapter = adapter;
    }

    @Override
    public void onComplete(Status status) {
        if (!status.isSuccess()) {
            source.setException(new ApiException(status));
            return;
        }
        // The call has finished, so its result is there at once.
        Object result = call instanceof PendingResult
                ? ((PendingResult) call).await(0L, TimeUnit.MILLISECONDS)
                : null;
        source.setResult(convert(result));
    }

    @SuppressWarnings("unchecked")
    private Object convert(Object result) {
        if (adapter instanceof ConverterAdapter) {
            return ((ConverterAdapter) adapter).convert(result);
        }
        if (adapter instanceof java.util.function.Function) {
            return ((java.util.function.Function<Object, Object>) adapter).apply(result);
        }
        if (adapter instanceof kotlin.jvm.functions.Function1) {
            return ((kotlin.jvm.functions.Function1<Object, Object>) adapter).invoke(result);
        }
        return result;
    }
}
