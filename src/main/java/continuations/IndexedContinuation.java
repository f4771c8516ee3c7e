package continuations;

import java.util.List;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A continuation over finished tasks, chosen by kind. Kind 19 runs after the remote settings'
 * fetched and active values were loaded (owner: the settings, first: the fetched load, second: the
 * active load) and answers whether the fetched values are new: loaded and unlike the active ones.
 */
public final class IndexedContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    public final Object owner;
    public final Task<?> first;
    public final Task<?> second;
    public final int kind;

    public IndexedContinuation(Object owner, Task<?> first, Task<?> second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> finished) {
        if (kind != 19) {
            return Tasks.forResult(false);
        }
        if (!first.isSuccessful() || first.getResult() == null) {
            return Tasks.forResult(false);
        }
        // Without active values any fetched ones are new.
        boolean fresh = !second.isSuccessful() || !first.getResult().equals(second.getResult());
        return Tasks.forResult(fresh);
    }
}
