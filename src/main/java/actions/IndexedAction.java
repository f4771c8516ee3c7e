package actions;

import io.reactivex.rxjava3.functions.Action;

/**
 * A deferred step run by a completable. Kind 9 has the pending-task service run its pending tasks.
 */
public final class IndexedAction implements Action, Runnable {
    public final Object target;
    public final int kind;

    public IndexedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9 && target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
