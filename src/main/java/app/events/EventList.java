package app.events;

import java.util.ArrayList;

/** The pending events of an event registry, oldest first; readers take events out as they handle them. */
public final class EventList extends ArrayList<Object> {
}
