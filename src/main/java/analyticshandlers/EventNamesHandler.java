package analyticshandlers;

import java.util.Set;

/** Told which analytics event names its origin wants to be notified of. */
public interface EventNamesHandler {
    void registerEventNames(Set<String> eventNames);
}
