package changes;

import app.messages.HandlerRegistry;
import app.streams.Stream2;

/** A message client: the handler registry whose session sends requests, and the stream of changes it reports. */
public final class ChangeInfo {
    public final HandlerRegistry registry;
    public final Stream2<Object> changes = new Stream2<>();

    public ChangeInfo(HandlerRegistry registry) {
        this.registry = registry;
    }
}
