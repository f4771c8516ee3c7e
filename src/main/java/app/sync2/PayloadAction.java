/*
 * Action whose payload type and behaviour depend on kind. Kind 0 reads the payload as a Long
 * timestamp for an AckRunnable, and kind 1 as a Throwable passed to the context's error handling.
 * Any other kind reads it as a String for a MemoryValueSupplier. ConnectionHandler uses kind 2 for
 * text frames, and ExceptionHandler uses kind 0 for timestamps.
 */
package app.sync2;

import app.connectivity.MemoryValueSupplier;
import java.io.Serializable;
import loadbalance.AckRunnable;
import session.ActionContext;

public final class PayloadAction implements Action {
    public final int kind;
    public final Serializable payload;

    public PayloadAction(int kind, Serializable payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final reactive.Completable run(ActionContext context) {
        switch (kind) {
            case 0:
                // A payload of the wrong type throws ClassCastException when run, not at
                // construction.
                long sentAt = (Long) this.payload;
                AckRunnable task = new AckRunnable(context, 2, sentAt);
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(task, 2));
            case 1:
                return context.handleError((Throwable) payload);
            default:
                MemoryValueSupplier supplier = new MemoryValueSupplier((String) payload, 1);
                return com.bumptech.glide.d_2.n(new f60.h_2(supplier, 1));
        }
    }
}
