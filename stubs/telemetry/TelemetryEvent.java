// Stand-in for Firebase Messaging's client telemetry event (MessagingClientEvent), which is not
// served here: it holds the named fields it is given; nothing is ever sent.
package telemetry;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TelemetryEvent {
    /** The event's fields, in the order they were set. */
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public TelemetryEvent put(String name, Object value) {
        fields.put(name, value);
        return this;
    }
}
