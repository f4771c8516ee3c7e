package app.gms;

import com.google.android.gms.tasks.Task;

import reactive.Completable;

/** Completes when the Play services task succeeds and fails with its error when it fails or is cancelled. */
public final class TaskCompletableSource implements Completable.OnSubscribe {
    public final Task<?> task;

    public TaskCompletableSource(Task<?> task) {
        this.task = task;
    }

    @Override
    public void subscribe(Completable.Handle handle) {
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                handle.onComplete();
            } else if (done.isCanceled()) {
                handle.onError(new java.util.concurrent.CancellationException("Task was cancelled"));
            } else {
                Exception error = done.getException();
                handle.onError(error != null ? error : new IllegalStateException("Task failed"));
            }
        });
    }
}
