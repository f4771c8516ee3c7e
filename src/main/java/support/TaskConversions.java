package support;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import reactive.Single;

/** Turns Play services tasks into the app's streams. */
public final class TaskConversions {
    private TaskConversions() {
    }

    /**
     * A single that gives the task's result when it succeeds, or fails with its exception (a
     * CancellationException when it was cancelled).
     */
    public static Single<Object> toSingle(Task<?> task) {
        return Single.create(emitter -> task.addOnCompleteListener(done -> {
            if (done.isCanceled()) {
                emitter.onError(new CancellationException("Task " + done + " was cancelled"));
            } else if (done.isSuccessful()) {
                emitter.onSuccess(done.getResult());
            } else {
                Exception error = done.getException();
                emitter.onError(error != null ? error : new IllegalStateException("Task failed: " + done));
            }
        }));
    }
}
