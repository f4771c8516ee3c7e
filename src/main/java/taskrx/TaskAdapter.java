package taskrx;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * A Play services task as a Single: its result when it succeeds (Boolean.TRUE when the result is
 * null), its error when it fails, a CancellationException when it is cancelled.
 */
public final class TaskAdapter extends Single<Object> {
    public final Task<?> task;

    public TaskAdapter(Task<?> task) {
        this.task = task;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single.create(emitter -> task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                Object result = done.getResult();
                emitter.onSuccess(result != null ? result : Boolean.TRUE);
            } else if (done.isCanceled()) {
                emitter.onError(new java.util.concurrent.CancellationException("Task was cancelled"));
            } else {
                Exception error = done.getException();
                emitter.onError(error != null ? error : new IllegalStateException("Task failed"));
            }
        })).subscribe(observer);
    }
}
