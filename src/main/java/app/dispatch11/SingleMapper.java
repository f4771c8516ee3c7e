package app.dispatch11;

import java.util.function.Function;

import app.protocol.ProtocolMessage;
import app.sync2.ActionStep;
import app.util3.MapEntry;
import receiver.EnvelopeProcessor;

/**
 * Hands the messages of one received envelope, one (id, message) entry at a time, to the
 * processor (the connection's actor) to handle. flag is the envelope's request flag.
 */
public final class SingleMapper implements Function<Object, Object> {
    public final ActionStep step;
    public final boolean flag;
    public final EnvelopeProcessor processor;

    public SingleMapper(ActionStep step, boolean flag, EnvelopeProcessor processor) {
        this.step = step;
        this.flag = flag;
        this.processor = processor;
    }

    @Override
    public Object apply(Object entry) {
        ProtocolMessage message = (ProtocolMessage) ((MapEntry) entry).value;
        return processor.handleMessage(message);
    }
}
