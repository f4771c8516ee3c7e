package app.notify;

import app.action.DispatchingConsumer;
import app.api.ObjectType;
import app.messages.HandlerRegistry;
import app.streams.Stream2;

/**
 * Driver events from the server: events carries each driver event, removals the ids of drivers the
 * server disposes of (acceptEvent is the same stream). The kind constructor keeps its kind for the
 * callers that build it as a plain value.
 */
public final class NotificationChannel2 {
    public final Stream2 events = new Stream2();
    public final Stream2 removals = new Stream2();
    public final Stream2 acceptEvent = removals;
    public final Object owner;
    public final int kind;

    public NotificationChannel2(HandlerRegistry registry) {
        this.owner = registry;
        this.kind = 0;
        // Disposed drivers arrive as message 200 of type DRIVER.
        registry.addListener(ObjectType.DRIVER, new DispatchingConsumer(this, 20));
        // The merchants the server lists (3170) go on events (CaseFunction 9), for the merchant store.
        registry.registerHandler(3170, new app.function.CaseFunction(this, 9));
    }

    public NotificationChannel2(int kind) {
        this.owner = null;
        this.kind = kind;
    }
}
