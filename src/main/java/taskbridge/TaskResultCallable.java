package taskbridge;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;

/** Waits for a Play services Task on the calling thread and returns its result (or throws its failure). */
public final class TaskResultCallable implements Callable<Object> {
    public final Task<?> task;

    public TaskResultCallable(Task<?> task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        return Tasks.await(task);
    }
}
