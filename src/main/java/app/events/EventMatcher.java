package app.events;

import java.util.Collections;
import java.util.Set;

/** The names of the app events that are matched against logged events; none in this version. */
public final class EventMatcher {
    public static final Set<String> trackedEvents = Collections.emptySet();

    private EventMatcher() {
    }
}
