package taskutil;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CancellationException;
import reactive.Single;

/** Turns a Play services task into a stream of its one result. */
public final class TaskBridge {
    private TaskBridge() {
    }

    /**
     * The task's result once it completes; its exception as the error, or a CancellationException
     * when it was cancelled.
     */
    public static Single toValueStream(Task<?> task) {
        return Single.create(emitter -> task.addOnCompleteListener(done -> {
            if (emitter.isDisposed()) {
                return;
            }
            Exception error = done.getException();
            if (error != null) {
                emitter.onError(error);
            } else if (done.isCanceled()) {
                emitter.onError(new CancellationException("Task " + done + " was cancelled."));
            } else {
                emitter.onSuccess(done.getResult());
            }
        }));
    }
}
