package subscription;

import java.util.LinkedHashSet;

/** The subscribers a stream is tracked for now, in the order they were added. */
public final class SubscriberTracker {
    public final LinkedHashSet<Object> subscribers = new LinkedHashSet<>();
}
