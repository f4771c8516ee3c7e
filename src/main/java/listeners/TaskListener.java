package listeners;

import java.util.function.Consumer;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import remoteconfig.UpdateError;
import remoteconfig.UpdateListener;

/**
 * Listens to a task of the remote settings update, picked by kind: 28 hands the task's result to
 * its callback (target), 29 reports the task's failure to the update listener (target).
 */
public final class TaskListener implements OnSuccessListener<Object>, OnFailureListener {
    public final Object target;
    public final int kind;

    public TaskListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        if (kind != 28) {
            return;
        }
        if (target instanceof Consumer) {
            ((Consumer<Object>) target).accept(result);
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }

    @Override
    public void onFailure(Exception error) {
        if (kind == 29) {
            ((UpdateListener) target).onConfigUpdateError(
                    new UpdateError("Failed to activate the fetched remote settings.", error));
        }
    }
}
