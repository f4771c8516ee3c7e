/*
 * Callback that SourceCombiner uses to turn each stream value into a Completable bound to one
 * SharedPrefs. The caller chooses the kind so that it matches the stream's value type.
 */
package app.tasks;

import app.account.sync.SharedPrefs;
import app.action.TaskRunnable;
import app.dispatch5.DispatchTask;
import app.message.Address2;
import completable.Completable;
import functions.Callback;
import kotlin.Unit;

/**
 * Kind 0 takes an Address2 and wraps it with the prefs in DispatchTask code 6. Any other kind
 * ignores its Unit and runs TaskRunnable code 28.
 */
public final class SourceMapper implements Callback {
    /**
     * Prefs object that both branches wrap into their task.
     */
    public final SharedPrefs source;

    public /* synthetic */ SourceMapper(SharedPrefs authenticator, int i) {
        this.kind = i;
        this.source = authenticator;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Fed by the wrapper's extra stream; the event goes to DispatchTask unchanged.
                Address2 event = (Address2) obj;
                SharedPrefs authenticator = this.source;
                authenticator.getClass();
                DispatchTask dispatchTask = new DispatchTask(6, authenticator, event);
                return com.bumptech.glide.d_2.n(new Completable(dispatchTask, 2));
            default:
                // The Unit is cast and never read; a value of another type fails with
                // ClassCastException.
                Unit request2 = (Unit) obj;
                SharedPrefs authenticator2 = this.source;
                authenticator2.getClass();
                TaskRunnable taskRunnable = new TaskRunnable(authenticator2, 28);
                return com.bumptech.glide.d_2.n(new Completable(taskRunnable, 2));
        }
    }
    public final /* synthetic */ int kind;
}
