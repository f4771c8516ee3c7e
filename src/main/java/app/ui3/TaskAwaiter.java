package app.ui3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/** Waits for a Play services task on the calling (background) thread and gives its result. */
public final class TaskAwaiter implements Callable<Object> {
    public final Task<?> task;

    public TaskAwaiter(Task<?> task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        return Tasks.await(task);
    }
}
