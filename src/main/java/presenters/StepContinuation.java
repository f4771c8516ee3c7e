package presenters;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigCache;

/**
 * The next step of a task chain once the previous one succeeded, chosen by kind. Kind 18: after the
 * fetched snapshot was written, the cache (owner) holds it in memory and it is the result.
 */
public final class StepContinuation implements SuccessContinuation<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public StepContinuation(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Task<Object> then(Object previous) {
        if (kind == 18) {
            return Tasks.forResult(((ConfigCache) owner).put(value));
        }
        return Tasks.forResult(previous);
    }
}
