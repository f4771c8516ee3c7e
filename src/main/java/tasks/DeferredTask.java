package tasks;

import app.route.SmoothMarkerAnimator;
import connection.trace.TraceManager;

/**
 * Work posted to run later on a component, chosen by kind. Kind 8: the marker animator has rested long
 * enough, so it stops waiting for a second fix and moves on to whatever fix is queued. Kind 20: the
 * connection flow ran past the trace manager's threshold, so the threshold trace is reported and dropped.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            SmoothMarkerAnimator animator = (SmoothMarkerAnimator) target;
            animator.waitingForNext = true;
            animator.drainQueue();
        } else if (kind == 20) {
            TraceManager manager = (TraceManager) target;
            manager.finishTrace(manager.secondaryTrace);
            manager.secondaryTrace = null;
        }
    }
}
