package measurement;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/** The registry of measurement flag values by name; readers touch it before reading a flag. */
public final class FlagRegistry {
    public static final Map<String, Object> flags = new ConcurrentHashMap<>();

    private FlagRegistry() {
    }
}
