package app.configcache;

// Checks that a component the cache needs has been set up.
public final class ComponentChecks {
    private ComponentChecks() {}

    public static <T> T checkNotNull(T component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        return component;
    }
}
