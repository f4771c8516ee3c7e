package app.registry;

import java.util.LinkedList;

import app.events.EventList;

/** Order events waiting to be handled: every pending event, and the queue of those due next. Callers lock on the registry. */
public final class EventRegistry {
    public final EventList events = new EventList();
    public final LinkedList<Object> queue = new LinkedList<>();
}
