/*
 * Action that either replies through its owning ActionStep or hands the message to the context.
 * When reply is set, the single message is turned into a source through a DispatchSupplier and fed
 * to a kind-2 CallbackDispatcher bound to the step. Otherwise the context's handleMessage runs on
 * the message.
 */
package app.sync2;

import androidx.fragment.app.z_2;
import app.dispatch5.DispatchSupplier;
import app.protocol.ProtocolMessage;
import session.ActionContext;

public final class ReplyAction implements Action {
    public final ActionStep step;
    public final boolean reply;
    public final ProtocolMessage message;

    public ReplyAction(ActionStep step, boolean reply, long envelopeId, ProtocolMessage message) {
        this.step = step;
        this.reply = reply;
        this.message = message;
    }

    @Override
    public final reactive.Completable run(ActionContext context) {
        if (reply) {
            // The source is built from a one-element array, so exactly one message reaches the
            // step.
            Object[] messages = {this.message};
            int ignored = z_2.b;
            DispatchSupplier supplier = new DispatchSupplier(messages, 10);
            w50.g_2 source = com.bumptech.glide.d_2.o(new h60.f_2(supplier, 3));
            CallbackDispatcher dispatcher = new CallbackDispatcher(
                    step,
                    2
            );
            return com.bumptech.glide.d_2.n(new f60.a_2(5, source, dispatcher));
        } else {
            return context.handleMessage(this.message);
        }
    }
}
