package sync;

/** Work the event store runs under its guard (one at a time, inside the store's lock or transaction). */
public interface GuardedSection {
    Object persistEvent();
}
