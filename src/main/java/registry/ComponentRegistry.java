package registry;

import java.util.concurrent.ConcurrentHashMap;

/** The app-wide registry of service instances, looked up by their class. */
public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    /** The instance registered for the class, or null. */
    public Object get(Class<?> type) {
        return components.get(type);
    }

    public void register(Class<?> type, Object instance) {
        components.put(type, instance);
    }
}
