package analytics;

import java.util.Set;

/** Told the analytics event names that one origin (such as in-app messaging) wants to hear about. */
public interface EventNamesListener {
    void registerEventNames(Set<String> eventNames);
}
