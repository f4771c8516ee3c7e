package app.analytics;

import java.util.LinkedHashMap;

/**
 * Parameters of one analytics event, in the order they were put. Text and numbers are kept as
 * given; any other value (an enum, a result) is kept as its text. A null value is left out.
 * amount and currency are the event's revenue, when it has one.
 */
public final class EventParams {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
    public Double amount;
    public String currency;

    public EventParams putString(String key, String value) {
        return putEntry(key, value);
    }

    public EventParams putText(String key, String value) {
        return putEntry(key, value);
    }

    public EventParams putNumber(String key, double value) {
        return putEntry(key, value);
    }

    public EventParams putValue(Object value, String key) {
        return putEntry(key, value == null ? null : value.toString());
    }

    public EventParams put(Object value, String key) {
        return putValue(value, key);
    }

    public EventParams putReason(Object reason, String key) {
        return putValue(reason, key);
    }

    private EventParams putEntry(String key, Object value) {
        if (value != null) {
            values.put(key, value);
        }
        return this;
    }
}
