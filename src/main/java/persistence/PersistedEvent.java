package persistence;

/** An event read back from the event store: its row id, the target it is sent to, and the event. */
public final class PersistedEvent {
    public final long id;
    public final Object target;
    public final Object event;

    public PersistedEvent(long id, Object target, Object event) {
        this.id = id;
        this.target = target;
        this.event = event;
    }
}
