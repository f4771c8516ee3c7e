package changes;

import app.function.CaseFunction;
import app.messages.HandlerRegistry;
import app.streams.Stream2;

/**
 * A message client: the handler registry whose session sends requests, and the stream of changes it reports:
 * the order chats' messages (OrderChatMessage 799) that the registry hands it (CaseFunction kind 10 puts each on
 * subject, the same stream as changes).
 */
public final class ChangeInfo {
    public final HandlerRegistry registry;
    public final Stream2<Object> changes = new Stream2<>();
    public final Stream2<Object> subject = changes;

    public ChangeInfo(HandlerRegistry registry) {
        this.registry = registry;
        registry.registerHandler(799, new CaseFunction(this, 10));
    }
}
