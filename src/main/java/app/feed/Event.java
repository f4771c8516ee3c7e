package app.feed;

/** One item of a feed, carrying its value. */
public class Event {
    public final Object value;

    public Event(Object value) {
        this.value = value;
    }
}
