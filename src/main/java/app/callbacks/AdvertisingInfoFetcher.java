package app.callbacks;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the latest value of each info key; update stores a value under its key and gives it back. */
public final class AdvertisingInfoFetcher {
    private final Map<Enum<?>, Object> values = new LinkedHashMap<>();

    public synchronized Object update(Enum<?> key, Object value) {
        values.put(key, value);
        return value;
    }
}
