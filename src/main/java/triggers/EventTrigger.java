package triggers;

/** One condition that shows an in-app campaign: the analytics event whose logging triggers it. */
public final class EventTrigger {
    private final Event event;

    public EventTrigger(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    /** An analytics event, by name. */
    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
