/*
 * Callback that StreamCombiner uses to turn address events and bare triggers into Completables
 * bound to one Binder. The Completable is returned for the subscribing chain, and no work runs
 * directly inside apply.
 */
package app.tasks;

import app.callbacks.Binder;
import app.dispatch5.DispatchTask;
import app.message.Address2;
import app.tasks3.DeferredAction;
import completable.Completable;
import functions.Callback;
import kotlin.Unit;

/**
 * Kind 0 takes an Address2 and wraps it with the monitor in DispatchTask code 10. Any other kind
 * ignores its Unit and runs DeferredAction 0.
 */
public final class NetworkMapper implements Callback {
    /**
     * Binder that every returned task is built around.
     */
    public final Binder source;

    public /* synthetic */ NetworkMapper(Binder networkMonitor, int i) {
        this.kind = i;
        this.source = networkMonitor;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // StreamCombiner feeds this branch from the host's address stream.
                Address2 event = (Address2) obj;
                Binder networkMonitor = this.source;
                networkMonitor.getClass();
                DispatchTask dispatchTask = new DispatchTask(10, networkMonitor, event);
                return com.bumptech.glide.d_2.n(new Completable(dispatchTask, 2));
            default:
                // Fed by the shared subject; the Unit is cast and never read, so a value of
                // another type fails with ClassCastException.
                Unit request2 = (Unit) obj;
                Binder networkMonitor2 = this.source;
                networkMonitor2.getClass();
                DeferredAction deferredAction = new DeferredAction(networkMonitor2, 0);
                return com.bumptech.glide.d_2.n(new Completable(deferredAction, 2));
        }
    }
    public final /* synthetic */ int kind;
}
