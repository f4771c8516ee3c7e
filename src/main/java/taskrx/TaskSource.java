package taskrx;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * Turns a Play services task into a stream of at most one value: the task's result (none when it
 * is null), or its failure. A cancelled task ends empty.
 */
public final class TaskSource implements MaybeOnSubscribe<Object> {
    public final Task<?> task;

    public TaskSource(Task<?> task) {
        this.task = task;
    }

    @Override
    public void subscribe(MaybeEmitter<Object> emitter) {
        task.addOnCompleteListener(done -> {
            if (done.isCanceled()) {
                emitter.onComplete();
            } else if (!done.isSuccessful()) {
                Exception error = done.getException();
                emitter.onError(error != null ? error : new IllegalStateException("The task failed"));
            } else if (done.getResult() == null) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(done.getResult());
            }
        });
    }
}
