package app.events;

import app.longmap.LongKeyMap;

/**
 * One pointer event made ready for dispatch: the changes keyed by pointer id (each paired with the
 * pointer's previous state) and the event they came from. The kind is kept as given.
 */
public final class EventBundle {
    public final int kind;
    public final LongKeyMap changes;
    public final Object event;

    public EventBundle(int kind, LongKeyMap changes, Object event) {
        this.kind = kind;
        this.changes = changes;
        this.event = event;
    }
}
