/*
 * Job that ConnectionHandler adds to its loop's stream. Running it hands the context and the
 * handler to a TaskSupplier (code 1), which is wrapped into the returned Completable.
 */
package app.sync2;

import app.dispatch11.TaskSupplier;
import session.ActionContext;

public final class ConnectedLoopStep implements Job {
    public final ConnectionHandler handler;

    public ConnectedLoopStep(ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final reactive.Completable run(ActionContext context) {
        TaskSupplier supplier = new TaskSupplier(1, context, handler);
        return com.bumptech.glide.d_2.n(new f60.h_2(supplier, 0));
    }

    @Override
    public final String describe() {
        return "onLoopConnectedCRx";
    }

    @Override
    public final boolean isActive() {
        // Unlike ActionStep, this step reports itself inactive.
        return false;
    }
}
