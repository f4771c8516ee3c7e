package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Hands the outcome of a Play services task to a Single: its result on success, else its error
 * (a cancelled task fails with CancellationException). The kind is kept as given.
 */
public final class TaskCompleteListener<T> implements OnCompleteListener<T> {
    public final SingleEmitter<Object> emitter;
    public final int kind;

    @SuppressWarnings("unchecked")
    public TaskCompleteListener(SingleEmitter<?> emitter, int kind) {
        this.emitter = (SingleEmitter<Object>) emitter;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<T> task) {
        if (task.isSuccessful()) {
            Object result = task.getResult();
            if (result == null) {
                emitter.onError(new NullPointerException("The task finished without a result"));
            } else {
                emitter.onSuccess(result);
            }
        } else if (task.isCanceled()) {
            emitter.onError(new java.util.concurrent.CancellationException("The task was cancelled"));
        } else {
            Exception error = task.getException();
            emitter.onError(error != null ? error : new IllegalStateException("The task failed"));
        }
    }
}
