package app.calls;

import java.util.concurrent.Callable;

import app.messages.HandlerRegistry;
import app.protocol.ProtocolMessage;

/**
 * Sends one message to the server through the registry's session when called (kind 27: a trip
 * rating). The reply is not waited for, so the call gives nothing.
 */
public final class MessageCall implements Callable<Object> {
    public final int kind;
    public final HandlerRegistry registry;
    public final ProtocolMessage message;

    public MessageCall(int kind, HandlerRegistry registry, ProtocolMessage message) {
        this.kind = kind;
        this.registry = registry;
        this.message = message;
    }

    @Override
    public Object call() {
        registry.session.request(message).subscribe();
        return null;
    }
}
