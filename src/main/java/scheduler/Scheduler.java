package scheduler;

import app.action.InitializeAppStep;
import app.steps.StepCallbacks;

/**
 * Listener of a status dialog shown by a step; kind picks the step:
 * 5: the app-initializing step (the target): a refresh retries the connection, the other calls
 *    leave the step as it is.
 */
public final class Scheduler implements StepCallbacks {
    public final Object target;
    public final int kind;

    public Scheduler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onPause() {
    }

    public void onRefresh() {
        if (kind == 5) {
            ((InitializeAppStep) target).execute();
        }
    }
}
