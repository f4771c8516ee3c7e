package session;

import java.util.concurrent.Callable;

/**
 * Handles the answer to a request (a Response, id 4): the context handles it as the Response to
 * the request sent under envelopeId.
 */
public final class EnvelopeAction implements Callable<Object> {
    public final ActionContext context;
    public final long envelopeId;
    public final Object message;

    public EnvelopeAction(ActionContext context, long envelopeId, Object message) {
        this.context = context;
        this.envelopeId = envelopeId;
        this.message = message;
    }

    /** Hands the context the answer as the Response to request #envelopeId, as a task run at once. */
    @Override
    public Object call() {
        context.handleMessage(new app.message.ResponseMessage(envelopeId, (app.protocol.ProtocolMessage) message)).subscribe();
        return null;
    }
}
