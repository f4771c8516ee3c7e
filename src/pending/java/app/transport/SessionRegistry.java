package app.transport;

import app.api.BrandContact;
import app.api.InitializeResponse;
import app.message.MessageRegistry;
import app.protocol.MessageBuilder;
import maps.MapHolder;

/**
 * The registry the session's connection reads the server's frames with: the core messages of
 * MessageRegistry (envelope, ack, response, pong, server text, reconnect, session ready...) and the
 * session's answers from app/api that it nests.
 */
public final class SessionRegistry extends MessageRegistry {
    public SessionRegistry() {
        MapHolder builders = (MapHolder) this.maybeAdapter;
        builders.put(11, (MessageBuilder) InitializeResponse::new);
        builders.put(3400, (MessageBuilder) BrandContact::new);
    }
}
