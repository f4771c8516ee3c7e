package flags;

/** Gives the remote configuration's value for a key as text, or null when the key is not set. */
public interface FlagSource {
    String getConfigString(String key);
}
