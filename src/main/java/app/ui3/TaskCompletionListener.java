/*
 * Forwards the outcome of a Play services Task to a TaskCompletion, acting as one listener for
 * success, failure, completion and cancellation. Each callback first checks whether the completion
 * was disposed and, if so, does nothing, so results that arrive after disposal are dropped.
 * Cancellation becomes an error, a failure passes its exception, and completion finishes without a
 * value.
 */
package app.ui3;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.rx.sources.TaskCompletion;

public final class TaskCompletionListener implements OnSuccessListener, OnFailureListener, OnCompleteListener, OnCanceledListener {
    public final TaskCompletion task;

    public TaskCompletionListener(TaskCompletion taskCompletion) {
        this.task = taskCompletion;
    }

    @Override
    public void onCanceled() {
        TaskCompletion taskCompletion = this.task;
        if (taskCompletion.isDisposed()) {
            return;
        }
        taskCompletion.onError(new RuntimeException("GmsTask was cancelled."));
    }

    @Override
    public void onComplete(Task task) {
        TaskCompletion taskCompletion = this.task;
        if (taskCompletion.isDisposed()) {
            return;
        }
        // The task argument is not read; completion carries no value.
        taskCompletion.onComplete();
    }

    @Override
    public void onFailure(Exception exc) {
        TaskCompletion taskCompletion = this.task;
        if (taskCompletion.isDisposed()) {
            return;
        }
        taskCompletion.onError(exc);
    }

    @Override
    public void onSuccess(Object obj) {
        TaskCompletion taskCompletion = this.task;
        if (taskCompletion.isDisposed()) {
            return;
        }
        // A null result completes without emitting a value
        if (obj != null) {
            taskCompletion.onSuccess(obj);
        } else {
            taskCompletion.onComplete();
        }
    }
}
