package config;

/** Camera options that can be read: the value set for a key, or the given default when none is. */
public interface ReadableConfig {
    Object retrieveOption(Object key, Object valueIfMissing);
}
