/*
 * Wraps either an Action or an Envelope as a Job that the connection loop can run, describe and
 * query. Kind 0 sends run to the wrapped Action and describe to an optional description supplier.
 * Any other kind hands this step and the context to a TaskSupplier and describes the envelope by
 * its message count and id.
 */
package app.sync2;

import app.dispatch11.TaskSupplier;
import app.message.Envelope;
import java.util.List;
import java.util.function.Supplier;
import session.ActionContext;

public final class ActionStep implements Job {
    /**
     * Chooses the branch in every method: 0 means target is an Action and description is a
     * Supplier of String; any other value means target is an Envelope.
     */
    public final int kind;
    public final Object target;
    public final Object description;

    public ActionStep(int id, Object action, Object description) {
        this.kind = id;
        this.target = action;
        this.description = description;
    }

    @Override
    public final reactive.Completable run(ActionContext context) {
        switch (kind) {
            case 0:
                return ((Action) target).run(context);
            default:
                // Non-zero kinds pass this step and the context to a TaskSupplier (code 2), which
                // is wrapped into the returned Completable.
                TaskSupplier supplier = new TaskSupplier(2, this, context);
                return com.bumptech.glide.d_2.n(new f60.h_2(supplier, 0));
        }
    }

    @Override
    public final String describe() {
        switch (kind) {
            case 0:
                Supplier<String> descriptionSupplier = (Supplier<String>) description;
                // A null description supplier yields a null description rather than throwing.
                return descriptionSupplier != null
                        ? descriptionSupplier.get()
                        : null;
            default:
                Envelope envelope = (Envelope) target;
                List messages = envelope.messages;
                // A null message list counts as 0; for example, an envelope with id 5 and three
                // messages reads "Envelope: envelopMessageCount=3 envelopeId=5".
                return "Envelope: " +
                                "envelopMessageCount=" + (messages == null ? 0 : messages.size()) + " " +
                                "envelopeId=" + envelope.envelopeId
                ;
        }
    }

    @Override
    public final boolean isActive() {
        // Both kinds report active.
        switch (kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
