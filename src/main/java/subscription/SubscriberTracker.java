package subscription;

import java.util.LinkedHashSet;

/** The subscribers a stream is tracked for now, in the order they were added. */
public final class SubscriberTracker {
    public final LinkedHashSet<Object> subscribers = new LinkedHashSet<>();
    // The subscribers whose sync is running; listeners get copies of it.
    public final LinkedHashSet<Object> activeSubscribers = new LinkedHashSet<>();
    // Schedules the sync after the tracked set changes, and the subject that tells listeners.
    public Object syncScheduler;
    public Object subscribersSubject;
    // Whether the clock is set and the last sync went well.
    public boolean timeSetAndOk;

    public boolean isTimeSetAndOk() {
        return timeSetAndOk;
    }
}
