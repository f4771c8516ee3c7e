package ix;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import f4.i_2;
import f4.j_2;

/**
 * Starts callback-style work for a future, chosen by kind. Kind 18 completes the future from a Play
 * services task: its result, its exception, or a CancellationException when it was cancelled.
 */
public final class b_2 implements j_2<Object> {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object i(i_2 completer) {
        Task<?> task = (Task<?>) target;
        task.addOnCompleteListener(done -> {
            Exception error = done.getException();
            if (error != null) {
                completer.c(error);
            } else if (done.isCanceled()) {
                completer.c(new CancellationException("Task " + done + " was cancelled."));
            } else {
                completer.b(done.getResult());
            }
        });
        return "Task.toListenableFuture";
    }
}
