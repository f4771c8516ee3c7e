package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import maybeops.Handlers;

/**
 * Listeners of a Play services task, bound to a target; kind 14 hands the task's result to the
 * target (a consumer or one-argument function), kind 15 notes the task's failure in the log for
 * the target screen, which goes on without the result.
 */
public final class TaskListeners implements OnSuccessListener<Object>, OnFailureListener {
    public final Object target;
    public final int kind;

    public TaskListeners(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        java.util.function.Consumer<Object> consumer = Handlers.consumerOrNull(target);
        if (consumer != null) {
            consumer.accept(result);
        } else if (target instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) target).invoke(result);
        }
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("TaskListeners", "Task failed for " + target, e);
    }
}
