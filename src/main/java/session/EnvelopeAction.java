package session;

import java.util.concurrent.Callable;

/**
 * Handles the message carried in a server envelope: the context handles the inner message, and
 * the envelope id stays with the action for the acknowledgement.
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

    /** The task that handles the inner message. */
    @Override
    public Object call() {
        return context.handleMessage(message);
    }
}
