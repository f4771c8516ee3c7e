package fusedcalls;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Ends a task chain whose result nobody needs: it gives null whatever the task gave. */
@SuppressWarnings("rawtypes")
public final class IgnoreResultContinuation implements Continuation {
    public static final IgnoreResultContinuation INSTANCE = new IgnoreResultContinuation();

    private IgnoreResultContinuation() {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
