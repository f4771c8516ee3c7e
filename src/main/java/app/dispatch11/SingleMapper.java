package app.dispatch11;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import app.protocol.ProtocolMessage;
import app.sync2.ActionStep;
import app.sync2.ConnectionHandler;
import app.transport.SocketConnection;
import app.util3.MapEntry;
import reactive.Completable;
import receiver.EnvelopeProcessor;

/**
 * Hands the messages of one received envelope, one (id, message) entry at a time, to the
 * connection handler the processor holds, as coming from the step's connection. flag is the
 * envelope's request flag.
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
        SocketConnection connection = (SocketConnection) step.description;
        return Completable.fromAction(() -> {
            ConnectionHandler handler = (ConnectionHandler) ((AtomicReference) processor.handlerRef).get();
            if (handler != null) {
                handler.onMessage(connection, message);
            }
        });
    }
}
