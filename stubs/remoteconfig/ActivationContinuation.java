// Stand-in for Firebase Remote Config's "after activation" step, which is not served here: once the
// fetched config was written as the active one, activation counts as done when that write succeeded.
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ActivationContinuation implements Continuation<Object, Boolean> {
    public final Object activator;

    public ActivationContinuation(Object activator) {
        this.activator = activator;
    }

    @Override
    public Boolean then(Task<Object> task) {
        return task.isSuccessful();
    }
}
