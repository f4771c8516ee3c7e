/*
 * Turns a received protocol message into work on the ActionContext. MessageDispatcher queues kind
 * 0 for response messages (id 4) and kind 1 for ids without their own branch. The unwrap path
 * builds an EnvelopeAction from the envelope id and the inner message and returns it as an
 * ActionCompletable.
 */
package app.sync2;

import app.message.ResponseMessage;
import app.protocol.ProtocolMessage;
import session.ActionContext;
import session.EnvelopeAction;

/**
 * Kind 1 passes the message straight to the context. Every other kind unwraps an ResponseMessage
 * and hands its id and inner message to an EnvelopeAction.
 */
public final class MessageAction implements Action {
    public final int kind;
    public final ProtocolMessage message;

    public MessageAction(ProtocolMessage message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final reactive.Completable run(ActionContext context) {
        switch (kind) {
            // Kind 0 and every kind other than 1 run identical code.
            case 0: {
                // Throws ClassCastException if the message is not an ResponseMessage.
                ResponseMessage envelope = (ResponseMessage) this.message;
                // For example, a ResponseMessage with envelopeId 42 wrapping message M gives
                // EnvelopeAction(context, 42, M).
                long envelopeId = envelope.envelopeId;
                ProtocolMessage message = envelope.message;
                EnvelopeAction action = new EnvelopeAction(
                        context,
                        envelopeId,
                        message
                );
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(action, 2));
            }
            case 1:
                // Kind 1 returns the context's own Completable, so any failure comes from
                // handleMessage.
                return context.handleMessage(this.message);
            default: {
                // The same cast as in case 0 applies here and throws the same way for any other
                // message type.
                ResponseMessage envelope = (ResponseMessage) this.message;
                long envelopeId = envelope.envelopeId;
                ProtocolMessage message = envelope.message;
                EnvelopeAction action = new EnvelopeAction(
                        context,
                        envelopeId,
                        message
                );
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(action, 2));
            }
        }
    }
}
