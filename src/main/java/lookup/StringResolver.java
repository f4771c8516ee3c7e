package lookup;

/** Looks up configured strings by namespace and key. */
public interface StringResolver {
    /** The string stored under key in namespace, or null when there is none. */
    String getStringOrNull(String namespace, String key);
}
