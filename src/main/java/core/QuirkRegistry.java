package core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The device quirks (known misbehaviours the camera code works around) found for this device.
 * current is the registry in use; it starts with no quirks.
 */
public final class QuirkRegistry {
    public static volatile QuirkRegistry current = new QuirkRegistry(Collections.emptyList());

    private final List<Object> quirks;

    public QuirkRegistry(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /** The first quirk of the given type, or null when the device has none. */
    public <T> T find(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }

    public boolean contains(Class<?> type) {
        return find(type) != null;
    }

    public boolean has(Class<?> type) {
        return contains(type);
    }
}
